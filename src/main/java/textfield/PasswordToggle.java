package textfield;

import android.widget.EditText;

/**
 * A password field's visibility toggle (TextInputLayout's password end icon, ClickDispatcher's
 * default kind).
 */
public abstract class PasswordToggle {
    public EditText passwordField;

    /** Runs after the field switched between masked and plain text. */
    public abstract void onPasswordToggled();
}
