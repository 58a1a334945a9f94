package emoji;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import compat.EmojiEditHelper;

/**
 * Emoji helper of one EditText. The platform draws emoji itself here, so listener and connection
 * pass through unchanged; only the enabled flag is kept.
 */
public final class EditTextEmojiHelper implements EmojiEditHelper {
    public final EditText editText;
    public boolean enabled = true;

    public EditTextEmojiHelper(EditText editText) {
        this.editText = editText;
    }

    @Override
    public KeyListener getKeyListener(KeyListener listener) {
        return listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }
}
