// Stand-in for androidx.activity's R8-merged Runnable (no library name of its own): only kind 7 (the splash's delayed start of the main screen) is created.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import jaltelix.app.tkb.TkbTimetableMainActivity;
import jaltelix.app.tkb.timeline.TimelineMainActivity;

import app.activity.AppSettings;

public final class MainScreenStarter implements Runnable {
    public final int kind;
    public final Object target;

    public MainScreenStarter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 7: load the settings, then open the main screen the layout setting chooses (the
        // same choice as SettingsActivity.onBackPressed). The splash finishes in its onPause.
        Activity activity = (Activity) target;
        AppSettings.initialize(activity);
        activity.startActivity(new Intent(activity, AppSettings.isLayoutCompact()
                ? TkbTimetableMainActivity.class : TimelineMainActivity.class));
    }
}
