package prefs;

import androidx.preference.Preference;

/**
 * Called before a changed value is stored; returning false keeps the old value.
 */
public interface PreferenceChangeListener {
    boolean onPreferenceChange(Preference preference, Object newValue);
}
