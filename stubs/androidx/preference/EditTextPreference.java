// Stand-in for androidx.preference.EditTextPreference: a string edited in a dialog; without a summary the text is shown.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextPreference extends Preference {
    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText() {
        return store == null ? defaultValue : getSharedPreferences().getString(key, defaultValue);
    }

    @Override
    public CharSequence getSummary() {
        // With no summary set, the text is shown, unlike androidx, which shows it only through
        // SimpleSummaryProvider.
        CharSequence text = super.getSummary();
        return text != null ? text : getText();
    }

    @Override
    protected void onClick() {
        final EditText input = new EditText(context);
        input.setText(getText());
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> setValueFromUser(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
