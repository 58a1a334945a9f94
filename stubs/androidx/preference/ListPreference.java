// Stand-in for androidx.preference.ListPreference: one string value picked from a dialog list; "%s" in the summary shows the entry.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = array(attrs, "entries");
        entryValues = array(attrs, "entryValues");
    }

    final CharSequence[] array(AttributeSet attrs, String name) {
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? context.getResources().getTextArray(res) : new CharSequence[0];
    }

    public String getValue() {
        return store == null ? defaultValue : getSharedPreferences().getString(key, defaultValue);
    }

    public int findIndexOfValue(String value) {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CharSequence getSummary() {
        CharSequence text = super.getSummary();
        int index = findIndexOfValue(getValue());
        if (text != null && text.toString().contains("%s")) {
            return String.format(text.toString(), index >= 0 ? entries[index] : "");
        }
        return text;
    }

    @Override
    protected void onClick() {
        // Shows an AlertDialog directly, while the androidx class asks its preference manager to
        // show the dialog as a fragment; a pick dismisses it and goes through setValueFromUser.
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(entries, findIndexOfValue(getValue()), (dialog, which) -> {
                    dialog.dismiss();
                    setValueFromUser(entryValues[which].toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
