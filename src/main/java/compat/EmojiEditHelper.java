package compat;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/** Adds emoji handling to an EditText's key listener and input connection. */
public interface EmojiEditHelper {
    KeyListener getKeyListener(KeyListener listener);

    void setEnabled(boolean enabled);

    InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info);
}
