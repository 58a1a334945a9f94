package activation;

import androidx.activity.j_2;

import admob.AdViewBase;

/**
 * The pending activation task: the main screen's banner (set by ads.AdProvider). DrawerActivity
 * posts it once the trial is over; callers lock ActivationHelper.class.
 */
public final class ActivationHelper {
    public static ActivationHelper instance;

    public final j_2 task;

    public ActivationHelper(j_2 task) {
        this.task = task;
    }

    // Loads the task's banner: the placeholder shows and the load ends without an ad.
    public void post(j_2 task) {
        ((AdViewBase) task.c).loadAd();
    }

    // Not activated: no task stays pending.
    public static synchronized void clear() {
        instance = null;
    }
}
