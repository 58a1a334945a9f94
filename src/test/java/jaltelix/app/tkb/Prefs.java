/*
 * Gives tests an editor on the preferences file PreferenceStore names, which the settings test
 * shows is the default preferences file. Callers must commit.
 */
package jaltelix.app.tkb;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

/** The app's preferences, as the settings screen stores them. */
final class Prefs {
    private Prefs() {
    }

    static SharedPreferences.Editor edit() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(PreferenceStore.getSharedPreferencesName(app), Context.MODE_PRIVATE).edit();
    }
}
