/*
 * Builds one process-wide snapshot of display and trial settings from the app's SharedPreferences
 * and serves it through static readers. initialize reads or creates a stored expiry date, copies
 * the header texts, moves three values from other preference keys to the keys used here, and
 * decodes a display-style code into separate morning and afternoon flags. The filled object is
 * then published in instance. The static readers return fixed defaults while instance is still
 * null, so they can be called before initialize.
 */
package app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import prefs.PreferenceStore;

import java.util.Calendar;
import java.util.Date;

import store.ValueStore;
import entityutil.EntityAccess;

public final class AppSettings extends ValueStore {

    static final String KEY_ACTIVATION = "KEY.ACTIVATION";
    static final String KEY_HEADER_NAME = "KEY.HEADER.NAME";
    static final String KEY_HEADER_DESCRIPTION = "KEY.HEADER.DESCRIPTION";
    static final String KEY_IS_LANDSCAPE = "KEY.TKB.ORIENTATION";

    static final String KEY_TIMETABLE_IS_COMPACT = "KEY.TKB.LAYOUT";
    static final String KEY_SHOW_MORNING = "KEY.SHOW.AM";
    static final String KEY_SHOW_AFTERNOON = "KEY.SHOW.PM";

    /**
     * Null until initialize finishes; it is assigned only after every key below has been put.
     */
    public static AppSettings instance;

    public static void initialize(Context context) {
        // Makes loading once-only: a second call, for example from another activity's onCreate,
        // returns without re-reading preferences.
        if (instance != null) return;

        AppSettings settings = new AppSettings();
        SharedPreferences preferences = context.getSharedPreferences(PreferenceStore.getSharedPreferencesName(context), Context.MODE_PRIVATE);
        // Determine the trial license time.
        String activationDate = preferences.getString(KEY_ACTIVATION, null);
        // First run stores the current date plus three days as a fixed-width yyyyMMdd string, so
        // plain string comparison orders it by date.
        if (activationDate == null) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 3);
            activationDate = DateFormat.format("yyyyMMdd", c.getTime()).toString();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_ACTIVATION, activationDate);
            editor.apply();
        }

        // Stored as a Boolean that is true only when today's yyyyMMdd string sorts strictly after
        // the stored date; on the stored day itself it is still false.
        settings.put(
                KEY_ACTIVATION,
                DateFormat.format("yyyyMMdd", new Date()).toString().compareTo(activationDate) > 0
        );

        // An absent header key becomes an empty string rather than null.
        settings.put(KEY_HEADER_NAME, preferences.getString(KEY_HEADER_NAME, ""));
        settings.put(KEY_HEADER_DESCRIPTION, preferences.getString(KEY_HEADER_DESCRIPTION, ""));

        // Timetable orientation mode
        if (preferences.contains("KEY.TKB.DISPLAY.ORIENTATION")) {
            // The value is copied under KEY_IS_LANDSCAPE and the key "KEY.TKB.DISPLAY.ORIENTATION"
            // is removed, so this branch runs at most once per preference file.
            String value = preferences.getString("KEY.TKB.DISPLAY.ORIENTATION", "0");
            settings.put(KEY_IS_LANDSCAPE, value);

            preferences.edit().remove("KEY.TKB.DISPLAY.ORIENTATION").putString(KEY_IS_LANDSCAPE, value).apply();

        } else {
            settings.put(KEY_IS_LANDSCAPE, preferences.getString(KEY_IS_LANDSCAPE, "0"));
        }
        // Timetable display style
        String value = "0";
        // The display-style code is kept under "KEY.TKB.TYPE.DISPLAY" but is not put into
        // settings; only the two flags decoded from it are.
        if (preferences.contains("KEY.TYPE.DISPLAY")) {
            value = preferences.getString("KEY.TYPE.DISPLAY", "0");

            preferences.edit().remove("KEY.TYPE.DISPLAY").putString("KEY.TKB.TYPE.DISPLAY", value).apply();

        } else {
            value = preferences.getString("KEY.TKB.TYPE.DISPLAY", "0");
        }

        // Both halves default to shown. "1" hides the afternoon, "2" hides the morning, and any
        // other code keeps both; for example "2" gives SHOW_MORNING false and SHOW_AFTERNOON true.
        settings.put(KEY_SHOW_MORNING, true);
        settings.put(KEY_SHOW_AFTERNOON, true);
        if ("1".equals(value)) {
            settings.put(KEY_SHOW_AFTERNOON, false);

        } else if ("2".equals(value)) {
            settings.put(KEY_SHOW_MORNING, false);
        }

        if (preferences.contains("KEY.LAYOUT")) {
            value = preferences.getString("KEY.LAYOUT", "0");
            preferences.edit().remove("KEY.LAYOUT").putString(KEY_TIMETABLE_IS_COMPACT, value).apply();
        } else {
            // The variable value is reused here; when neither layout key exists, the default "1"
            // selects the compact layout.
            value = preferences.getString(KEY_TIMETABLE_IS_COMPACT, "1");
        }

        settings.put(KEY_TIMETABLE_IS_COMPACT, value);

        instance = settings;
    }

    /**
     * Use compact mode timetable layout.
     */
    public static boolean isLayoutCompact() {
        // Both a null instance and a missing key give "1", so compact is the default.
        return instance != null ? "1".equals(EntityAccess.getStringOrDefault(instance, KEY_TIMETABLE_IS_COMPACT, "1")) : true;
    }

    /**
     * Use landscape timetable layout.
     */
    public static boolean isLandscape() {
        // Only the exact string "1" means landscape; a null instance or missing key gives false.
        return instance != null ? "1".equals(EntityAccess.getString(instance, KEY_IS_LANDSCAPE)) : false;
    }

    public boolean isAllDay() {
        // initialize puts no "allDay" key, so a missing or null value yields false.
        Boolean value = EntityAccess.getBoolean(this, "allDay");
        return value == null ? false : value;
    }
}
