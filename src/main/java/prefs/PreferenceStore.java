package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

/**
 * The preference manager of a settings screen: the shared preferences its preferences read and
 * write, and the screen shown. While noCommit is set, writes gather in one editor.
 */
public final class PreferenceStore {
    public final Context context;
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen preferenceScreen;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    /** The app's one preferences file, the same as the default shared preferences. */
    public static String getSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(getSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** The editor to write with: the shared batch while noCommit is set, else a new one. */
    public SharedPreferences.Editor getEditor() {
        if (!noCommit) {
            return getSharedPreferences().edit();
        }
        if (editor == null) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }

    /** Applies an editor from getEditor, unless it belongs to the noCommit batch. */
    public void apply(SharedPreferences.Editor edit) {
        if (!noCommit) {
            edit.apply();
        }
    }
}
