/*
 * Drives SettingsActivity and its SettingsFragment and reads back what each change wrote to the
 * default shared preferences and to the AppSettings snapshot. setUp clears the static snapshot,
 * builds the activity and takes the fragment from the R.id.settings container. find() and pick()
 * then reach preferences through the fragment's preference screen, and the results are read
 * through prefs(). Back and up navigation are judged by the intent the activity started.
 */
package jaltelix.app.tkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentHostCallback;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import jaltelix.app.tkb.timeline.TimelineMainActivity;

import app.activity.AppSettings;
import prefs.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen stores each setting where the app and the widget read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsActivity activity;
    private SettingsActivity.SettingsFragment fragment;

    @Before
    public void setUp() {
        AppSettings.instance = null;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The fragment comes from the fragment manager of the activity's host, looked up by the
        // container id it was placed in.
        fragment = (SettingsActivity.SettingsFragment) ((FragmentHostCallback) activity.fragments.host).fragmentManager.findFragmentById(R.id.settings);
    }

    private Preference find(String key) {
        return fragment.preferenceStore.preferenceScreen.findPreference(key);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Picks entry index of a list preference through its dialog. */
    private void pick(String key, int index) {
        // Clicking the preference's view opens its list dialog, which is then the latest alert
        // dialog. Clicking entry index stores that entry's value; for KEY.TKB.TYPE.DISPLAY, index
        // 1 stores "1".
        find(key).view.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void aChangeIsStoredAndItsSummaryFollows() {
        Preference display = find("KEY.TKB.TYPE.DISPLAY");
        assertEquals(app.getString(R.string.settings_type_display_default), display.getSummary().toString());
        // A populated list view shows the preferences were bound to rows, which pick needs in
        // order to click them.
        assertTrue(fragment.listView.getChildCount() > 0);

        pick("KEY.TKB.TYPE.DISPLAY", 1);
        assertEquals("1", prefs().getString("KEY.TKB.TYPE.DISPLAY", null));
        assertEquals(app.getString(R.string.settings_type_display_morning), display.getSummary().toString());

        SeekBarPreference opacity = (SeekBarPreference) find("KEY.APPWIDGET.OPACITY.TKB");
        assertEquals(app.getString(R.string.settings_widget_tkb_seek_bar_description, "0%"), opacity.getSummary().toString());
        // Setting the seek bar's progress stores the value and updates the summary, with no
        // confirm step.
        opacity.seekBar.setProgress(40);
        assertEquals(40, prefs().getInt("KEY.APPWIDGET.OPACITY.TKB", 0));
        assertEquals(app.getString(R.string.settings_widget_tkb_seek_bar_description, "40%"), opacity.getSummary().toString());
    }

    @Test
    public void backReloadsTheSettingsAndOpensTheTimelineWhenNotCompact() {
        // Index 1 of the layout list gives a non-compact layout and index 1 of the orientation
        // list gives landscape, as the AppSettings checks after back show.
        pick("KEY.TKB.LAYOUT", 1);
        pick("KEY.TKB.ORIENTATION", 1);

        // Back leaves AppSettings holding the new values and picks the next screen from the
        // layout.
        activity.onBackPressed();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimelineMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppSettings.isLayoutCompact());
        assertTrue(AppSettings.isLandscape());
    }

    @Test
    public void upOpensTheWeekWhenCompact() {
        // With the default layout, which is compact, up leads to the week screen and finishes
        // settings.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TkbTimetableMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLegacyValueMovesToItsNewKey() {
        // Values are written straight under KEY.TYPE.DISPLAY and KEY.LAYOUT, then initialize runs
        // on a cleared snapshot.
        prefs().edit().putString("KEY.TYPE.DISPLAY", "2").putString("KEY.LAYOUT", "2").commit();
        AppSettings.instance = null;
        AppSettings.initialize(app);

        // initialize removes the old key and keeps its value under the KEY.TKB name. With display
        // type "2", the snapshot reports KEY.SHOW.AM as false.
        assertFalse(prefs().contains("KEY.TYPE.DISPLAY"));
        assertEquals("2", prefs().getString("KEY.TKB.TYPE.DISPLAY", null));
        assertEquals("2", prefs().getString("KEY.TKB.LAYOUT", null));
        assertEquals(Boolean.FALSE, AppSettings.instance.getBoolean("KEY.SHOW.AM"));
        assertFalse(AppSettings.isLayoutCompact());
    }

    @Test
    public void eachKeyHasAPreferenceOfItsTypeInTheOneStore() {
        // The store name is the package name plus "_preferences", the name PreferenceManager uses
        // for default shared preferences, so prefs() and Prefs reach the same file.
        assertEquals(app.getPackageName() + "_preferences", PreferenceStore.getSharedPreferencesName(app));
        for (String key : new String[] {"KEY.TKB.LAYOUT", "KEY.TKB.ORIENTATION", "KEY.TKB.TYPE.DISPLAY"}) {
            assertTrue(find(key) instanceof ListPreference);
        }
        assertTrue(find("KEY.APPWIDGET.OPACITY.TKB") instanceof SeekBarPreference);
        // Defaults are stored as the readers expect them.
        assertEquals("1", prefs().getString("KEY.TKB.LAYOUT", null));
        // The -1 fallback would show if nothing had been written, so reading 0 proves the default
        // was stored as an int.
        assertEquals(0, prefs().getInt("KEY.APPWIDGET.OPACITY.TKB", -1));

        find("KEY.HEADER.NAME").view.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Lan");
        // The positive button saves the typed text, and idling runs whatever the click posted
        // before the store is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A snapshot rebuilt from the store must return the saved name, and the preference's
        // summary must show it too.
        AppSettings.instance = null;
        AppSettings.initialize(app);
        assertEquals("Lan", AppSettings.instance.getString("KEY.HEADER.NAME"));
        assertEquals("Lan", find("KEY.HEADER.NAME").getSummary().toString());
    }
}
