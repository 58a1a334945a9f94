package textfield;

import android.widget.EditText;

/**
 * A text field with a clear icon (TextInputLayout's clear-text end icon, ClickDispatcher kind 8).
 */
public abstract class SearchField {
    public EditText editText;

    /** Runs after the clear icon emptied the text. */
    public abstract void onTextCleared();
}
