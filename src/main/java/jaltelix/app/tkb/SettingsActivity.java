/*
 * Hosts a preference fragment that inflates R.xml.app_preferences into a PreferenceStore and shows
 * the stored values for the display-type and widget-opacity keys as summaries. The fragment reads
 * the current values from the store's SharedPreferences, and it keeps the summaries current by
 * listening for changes. updatePreferenceSummary is the one formatter used both at load time and
 * on change. Back or the Up button rebuilds AppSettings, starts either the compact timetable or
 * the timeline screen, and finishes this activity.
 */
package jaltelix.app.tkb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentHostCallback;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import jaltelix.app.tkb.timeline.TimelineMainActivity;

import prefs.PreferenceChangeListener;
import prefs.PreferenceFragmentBase;
import prefs.PreferenceStore;
import prefs.PreferenceXmlInflater;

import base.BaseActivity;

import app.activity.AppSettings;

import util.CalendarUtils;

import app.compat.CompatUtils;

import java.io.Serializable;

public class SettingsActivity extends BaseActivity {

  /**
   * The text depends on the key. For the display type, "1" gives the morning string, "2" gives the
   * afternoon string, and anything else, including the stored default "0", gives the default
   * string. For opacity, the CalendarUtils.toText form of the value plus "%" fills the seek-bar
   * description. For any other key, the summary is value.toString().
   */
  public static void updatePreferenceSummary(Preference preference, Serializable value) {
    final Context context = preference.context;
    if ("KEY.TKB.TYPE.DISPLAY".equals(preference.key)) {
      preference.setSummary(context.getString("1".equals(value)
          ? R.string.settings_type_display_morning
          : ("2".equals(value)
          ? R.string.settings_type_display_afternoon
          : R.string.settings_type_display_default))
      );
    } else if ("KEY.APPWIDGET.OPACITY.TKB".equals(preference.key)) {
      preference.setSummary(context.getString(
          R.string.settings_widget_tkb_seek_bar_description,
          CalendarUtils.toText(value) + "%")
      );
    } else {
      preference.setSummary(value.toString());
    }
  }

  public static class SettingsFragment extends PreferenceFragmentBase implements PreferenceChangeListener {

    /**
     * Opened in onCreatePreferences under the store's shared-preferences name, and used only to
     * read the initial values for the summaries.
     */
    public SharedPreferences preferences;

    @Override
    public final void onCreatePreferences(String s) {
      PreferenceStore pm = preferenceStore;
      if (pm == null) {
        // preferenceStore is set up by the base class's creation. The inflater and the attach
        // below both need it.
        throw new RuntimeException("This should be called after super.onCreate.");
      }

      Context cs = requireContext();
      // noCommit stays true through inflation and attach. The store's pending editor, if one was
      // created, is applied once afterwards, and only then is the flag cleared.
      pm.noCommit = true;
      PreferenceXmlInflater inflater = new PreferenceXmlInflater(cs, pm);
      XmlResourceParser parser = cs.getResources().getXml(R.xml.app_preferences);
      Preference screen;
      try {
        screen = inflater.inflate(parser);
      } finally {
        // The parser is closed even if inflation throws.
        parser.close();
      }
      ((PreferenceScreen) screen).onAttachedToHierarchy(pm);
      SharedPreferences.Editor editor = pm.editor;
      if (editor != null) {
        editor.apply();
      }
      pm.noCommit = false;

      // A non-null key selects a nested screen from the inflated tree as the root. A key that is
      // missing or not a PreferenceScreen ends in IllegalArgumentException.
      if (s != null) {
        Preference string = ((PreferenceScreen) screen).findPreference(s);
        if (!(string instanceof PreferenceScreen)) {
          throw new IllegalArgumentException("Preference object with key " + s + " is not a PreferenceScreen");
        }
        screen = string;
      }
      PreferenceScreen rootScreen = (PreferenceScreen) screen;
      PreferenceStore store = preferenceStore;
      PreferenceGroup currentScreen = store.preferenceScreen;
      // The screen is swapped only when it differs, and the old screen's onDetached() runs before it is
      // replaced.
      if (rootScreen != currentScreen) {
        if (currentScreen != null) {
          currentScreen.onDetached();
        }

        store.preferenceScreen = rootScreen;
        if (rootScreen != null) {
          havePrefs = true;
          // Message 1 is queued only after init is done, and only if one is not already waiting,
          // so repeated screen swaps post it at most once.
          if (initDone) {
            if (!handler.hasMessages(1)) {
              handler.obtainMessage(1).sendToTarget();
            }
          }
        }
      }

      Context context = getContext();
      preferences = context.getSharedPreferences(PreferenceStore.getSharedPreferencesName(context), Context.MODE_PRIVATE);

      // Despite the variable name, this first lookup is the display-type preference. Its stored
      // string defaults to "0", which shows the default summary.
      Preference opacityPref = preferenceStore == null ? null
          : preferenceStore.preferenceScreen == null ? null
          : preferenceStore.preferenceScreen.findPreference("KEY.TKB.TYPE.DISPLAY");
      if (opacityPref != null) {
        String value = preferences.getString("KEY.TKB.TYPE.DISPLAY", "0");
        updatePreferenceSummary(opacityPref, value);
        // Registering this fragment routes later edits of the preference through
        // onPreferenceChange.
        opacityPref.onChangeListener = this;
      }

      opacityPref = preferenceStore == null ? null
          : preferenceStore.preferenceScreen == null ? null
          : preferenceStore.preferenceScreen.findPreference("KEY.APPWIDGET.OPACITY.TKB");
      if (opacityPref != null) {
        // Opacity is stored as an int with default 0. The boxed Integer is passed on as the
        // Serializable value.
        int value = preferences.getInt("KEY.APPWIDGET.OPACITY.TKB", 0);
        updatePreferenceSummary(opacityPref, value);
        opacityPref.onChangeListener = this;
      }

    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // The summary follows the new value; returning true lets the preference store it.
      updatePreferenceSummary(preference, (Serializable) newValue);
      return true;
    }
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // The cached instance is cleared before initialize(this), so isLayoutCompact() below is read
    // from settings initialized after this screen's edits.
    AppSettings.instance = null;
    AppSettings.initialize(this);
    // A compact layout returns to TkbTimetableMainActivity, and otherwise TimelineMainActivity is
    // started.
    Intent intent = AppSettings.isLayoutCompact()
        ? new Intent(this, TkbTimetableMainActivity.class)
        : new Intent(this, TimelineMainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_activity);

    // After recreation the fragment manager restores the existing fragment, so adding it again
    // here would stack a second copy.
    if (savedInstanceState == null) {
      FragmentManager manager = ((FragmentHostCallback) fragments.host).fragmentManager;
      BackStackRecord fragmentTransaction = new BackStackRecord(manager);
      // The fragment goes into the R.id.settings container with no tag, and the transaction is
      // committed without allowing state loss.
      fragmentTransaction.doAddOp(R.id.settings, new SettingsFragment(), null, 2);
      fragmentTransaction.commitInternal(false);
    }

    CompatUtils actionBar = getSupportActionBar();
    // The action bar can be absent, and then no Up button is shown.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Up takes the same path as Back, so it also restarts the main screen. The superclass still
    // sees the item, and its result is returned.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

}
