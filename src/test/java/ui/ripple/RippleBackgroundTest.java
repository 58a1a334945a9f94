/*
 * Launches the reminder editor and finds its DateTimeView with a depth-first search of the decor
 * view. It then checks that the date and time buttons both have a RippleBackground whose first
 * layer is a white RoundedShapeDrawable with a 5px corner radius.
 */
package ui.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import app.picker.DateTimeView;
import jaltelix.app.tkb.reminder.ReminderInputActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reminder editor's date and time buttons wear the app's rounded ripple. */
@RunWith(RobolectricTestRunner.class)
public class RippleBackgroundTest {

    /**
     * Searches pre-order and returns the first match in child order, or null when no DateTimeView
     * exists below view.
     */
    private static DateTimeView find(View view) {
        if (view instanceof DateTimeView) {
            return (DateTimeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DateTimeView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dateAndTimeButtonsGetAWhiteRoundedRipple() {
        Activity activity = Robolectric.buildActivity(ReminderInputActivity.class).setup().get();
        DateTimeView picker = find(activity.getWindow().getDecorView());
        for (View button : new View[] {picker.dateButton, picker.timeButton}) {
            RippleBackground ripple = (RippleBackground) button.getBackground();
            // Layer 0 of the ripple holds the shape that gives the button its color and corners.
            GradientDrawable shape = (GradientDrawable) ripple.getDrawable(0);
            assertTrue(shape instanceof RoundedShapeDrawable);
            // 0xFFFFFFFF is opaque white, which is -1 as an int.
            assertEquals(0xFFFFFFFF, shape.getColor().getDefaultColor());
            // A delta of 0 requires the radius to be exactly 5.
            assertEquals(5f, shape.getCornerRadius(), 0f);
        }
    }
}
