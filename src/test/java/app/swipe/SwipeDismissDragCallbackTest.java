/*
 * Exercises the message bar's swipe-to-dismiss under Robolectric by feeding synthetic touch
 * sequences and advancing the main looper's clock. showBar attaches a bar from a fresh activity
 * and checks that it ends up under the window's content frame. drag sends a down, five evenly
 * spaced moves and an optional up. The tests check how far the bar moves, how its alpha fades with
 * distance, that a held bar does not time out, and that a release either removes the bar or lets
 * it settle back.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import jaltelix.app.tkb.R;
import jaltelix.app.tkb.reminder.ReminderInputActivity;
import java.time.Duration;
import com.google.android.material.snackbar.Snackbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message bar (Snackbar stand-in) and its swipe-dismiss drag callback. */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDragCallbackTest {

    private static TextView showBar(Activity activity, int duration) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        Snackbar bar = new Snackbar(root, "Title is required", duration);
        bar.show();
        // Idles the main looper so anything show() posted has run before the parent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The bar attaches to the activity's content frame, not to the root it was given.
        assertSame(activity.findViewById(android.R.id.content), bar.view.getParent());
        return bar.view;
    }

    /** Drags from x0 to x1 in steps of 16 ms; the up comes only when release is true. */
    private static long drag(View view, float x0, float x1, boolean release) {
        long down = SystemClock.uptimeMillis(), t = down;
        view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x0, 10, 0));
        for (int i = 1; i <= 5; i++) {
            t += 16;
            // Each move covers a fifth of the distance. For example, 10 to 110 passes 30, 50, 70,
            // 90 and 110.
            view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, 10, 0));
        }
        if (release) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, t + 16, MotionEvent.ACTION_UP, x1, 10, 0));
        }
        // The down time is returned so a caller can send a matching up later.
        return down;
    }

    @Test
    public void theReminderScreensTitleRequiredBarIsSwipedAway() {
        Activity activity = Robolectric.buildActivity(ReminderInputActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);
        ViewGroup content = activity.findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is the last child added to the content frame.
        TextView bar = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(activity.getString(R.string.message_required, activity.getString(R.string.reminder_hint_title)), bar.getText().toString());
        int width = bar.getWidth();

        drag(bar, 10, 10 + width / 2f, false);
        // The bar follows the finger: dragging half the width moves its left edge by half the
        // width.
        assertEquals(width / 2, bar.getLeft());
        // past the fade band's start (0.1 of the width) the bar turns translucent
        assertEquals(1 - (0.5f - 0.1f) / (0.6f - 0.1f), bar.getAlpha(), 0.02f);

        // Releasing at that distance lets the bar go away, and 400 ms of looper time is enough for
        // it to be removed.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10 + width / 2f, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(bar.getParent());
    }

    @Test
    public void aDraggedBarDoesNotTimeOutAndAShortDragSettlesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A duration of -1 is Snackbar's short length.
        TextView bar = showBar(activity, -1);

        // toward the start edge it cannot move at all (swipe direction: start to end only)
        drag(bar, 100, 40, false);
        assertEquals(0, bar.getLeft());
        // Three seconds pass without an up, longer than the short timeout, and the bar is still
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull("held bars keep showing", bar.getParent());

        long t = SystemClock.uptimeMillis();
        // The up at x 40 ends a gesture that never moved the bar, so it stays in place at full
        // alpha.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(bar.getParent());
        assertEquals(1f, bar.getAlpha(), 0f);
        // the short timeout (1.5 s) runs again once the bar is let go
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds exceed the 1.5 s timeout that restarted on release.
        assertNull(bar.getParent());
    }
}
