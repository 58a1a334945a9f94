package ads.client;

import android.content.SharedPreferences;

/**
 * The shared preferences that PreferenceReader.provide reads a flag from.
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
