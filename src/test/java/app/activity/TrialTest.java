/*
 * Runs the main activity under Robolectric against the trial end date kept in shared preferences,
 * then checks the banner and the ads log. Each test starts with both singletons cleared and may
 * seed KEY.ACTIVATION with a yyyyMMdd date relative to today. It then opens the screen and finds
 * the banner by a depth-first walk of the decor view. A failed ad load is detected by the exact
 * error line the ads log writes under its tag.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import activation.ActivationHelper;
import adview.AdView;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import jaltelix.app.tkb.R;
import jaltelix.app.tkb.TkbTimetableMainActivity;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import prefs.PreferenceStore;

/** The 3-day trial (KEY.ACTIVATION) and the banner the activation task shows after it. */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Clearing both singletons lets each test build them anew, as on a fresh process start,
        // instead of reusing state from an earlier test.
        AppSettings.instance = null;
        ActivationHelper.instance = null;
    }

    private SharedPreferences prefs() {
        // Opens the same preferences file the app uses by asking the store for its name.
        return app.getSharedPreferences(PreferenceStore.getSharedPreferencesName(app), Context.MODE_PRIVATE);
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // Calendar.add rolls over month and year ends, so a day near the end of a month still
        // yields a valid yyyyMMdd string in the format the app stores.
        return DateFormat.format("yyyyMMdd", c.getTime()).toString();
    }

    private static AdView banner(View view) {
        if (view instanceof AdView) return (AdView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // This returns the first AdView found in child order, or null when there is none
                // under this view.
                AdView found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity activity;

    private AdView openMainScreen() {
        activity = Robolectric.buildActivity(TkbTimetableMainActivity.class).setup().get();
        AdView banner = banner(activity.getWindow().getDecorView());
        assertNotNull("the main screen carries the banner", banner);
        return banner;
    }

    private static boolean adLoadFailed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // The whole message is compared, so only the code 3 failure line counts.
            if (item.msg.equals("Ad failed to load : 3")) return true;
        }
        return false;
    }

    @Test
    public void firstRunStoresTheEndOfTheTrialAndShowsNoBanner() {
        AdView banner = openMainScreen();

        // With no stored date, the first run writes today plus three days.
        assertEquals(day(3), prefs().getString("KEY.ACTIVATION", null));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(false, adLoadFailed());
        // The task is pending, not posted.
        assertSame(banner, ActivationHelper.instance.task.c);
    }

    @Test
    public void onTheTrialsLastDayNoTaskIsPosted() {
        // The trial ends today, so the banner stays hidden and nothing loads. commit writes
        // synchronously, so the activity already sees the value when it starts.
        prefs().edit().putString("KEY.ACTIVATION", day(0)).commit();

        AdView banner = openMainScreen();

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(false, adLoadFailed());
    }

    @Test
    public void afterTheTrialTheTaskPostsAndThePlaceholderBannerShows() {
        // Yesterday's date means the trial is over.
        prefs().edit().putString("KEY.ACTIVATION", day(-1)).commit();

        AdView banner = openMainScreen();

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(app.getString(R.string.ads_placeholder), banner.getText().toString());
        // A positive height shows the banner was laid out, not only made visible.
        assertTrue(banner.getHeight() > 0);
        assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
        // No network and no SDK: the load ends without an ad (no fill).
        assertTrue(adLoadFailed());
        // The timetable keeps the space above the banner.
        View list = activity.findViewById(R.id.id_recycler_view);
        int[] listAt = new int[2], bannerAt = new int[2];
        list.getLocationInWindow(listAt);
        banner.getLocationInWindow(bannerAt);
        // The bottom of the list in window coordinates must not reach below the banner's top edge.
        assertTrue(listAt[1] + list.getHeight() <= bannerAt[1]);
    }

    @Test
    public void theStoredDateIsNotMovedOnLaterRuns() {
        // A past date must survive opening the screen: a value that is already stored is left as
        // it is.
        prefs().edit().putString("KEY.ACTIVATION", day(-10)).commit();

        openMainScreen();

        assertEquals(day(-10), prefs().getString("KEY.ACTIVATION", null));
    }
}
