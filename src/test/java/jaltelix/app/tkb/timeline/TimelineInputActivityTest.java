/*
 * Robolectric tests for the subject input screen, which saves one timeline row for each ticked
 * weekday or, when given an `_ID`, updates that row alone. They cover the defaults taken from the
 * clicked time, ticking weekday boxes, editing from the detail screen's extras, and a save blocked
 * by an empty subject. Rows are read back as name@weekday strings, with `Calendar` weekday
 * numbers.
 */
package jaltelix.app.tkb.timeline;

import static jaltelix.app.tkb.timeline.TimelineRows.at;
import static jaltelix.app.tkb.timeline.TimelineRows.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.timeline.view.TimelineInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import util.ThemeCalendarUtils;

/** The subject input saves one row per ticked weekday, or updates the row with _ID. */
@RunWith(RobolectricTestRunner.class)
public class TimelineInputActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The helper sets the target class, so callers can pass a bare `new Intent()` with only
     * extras.
     */
    private TimelineInputActivity open(Intent intent) {
        intent.setClass(app, TimelineInputActivity.class);
        return Robolectric.buildActivity(TimelineInputActivity.class, intent).setup().get();
    }

    private static TimelineInputView form(Activity activity) {
        return activity.findViewById(R.id.id_timeline_input);
    }

    /** Ticks a Calendar weekday's box (Monday..Sunday). */
    private static void tick(TimelineInputView form, int weekday) {
        // Boxes run Monday first, while `Calendar` counts Sunday as 1 and Monday as 2. So Monday
        // (2) maps to column 0, Wednesday (4) to column 2, Saturday (7) to column 5, and Sunday to
        // column 6.
        int column = weekday == Calendar.SUNDAY ? 6 : weekday - 2;
        ((CheckBox) form.timeInput.weekdays.secondRow.getChildAt(column)).performClick();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void savingInsertsOneRowPerTickedWeekday() {
        long monday = at(0, 8);
        while (weekday(monday) != Calendar.MONDAY) monday += 86_400_000L;
        TimelineInputActivity activity = open(new Intent().putExtra("KEY.INTENT.CURRENT.TIME", monday));
        TimelineInputView form = form(activity);
        // The clicked day's weekday is ticked; the range starts at the clicked time.
        assertEquals(Set.of(Calendar.MONDAY), form.getRecurrence());
        // Ticked days outside a short range are dropped.
        assertEquals(Set.of(Calendar.MONDAY), ThemeCalendarUtils.expandRecurrence(monday, monday + 3_600_000L,
                Set.of(Calendar.MONDAY, Calendar.TUESDAY)));
        assertEquals(monday, form.getDtStart());

        form.titleField.setText("Physics");
        form.teacherInput.setText("Mr. Binh");
        tick(form, Calendar.WEDNESDAY);
        tick(form, Calendar.FRIDAY);
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        // Monday, Wednesday and Friday give three rows, one per tick, ordered by weekday numbers
        // 2, 4 and 6.
        assertEquals(List.of("Physics@2", "Physics@4", "Physics@6"), TimelineRows.all(app));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void savingWithAnIdUpdatesThatRowOnly() {
        long start = at(-7, 10);
        // A second subject on the same weekday shows the update leaves other rows alone.
        long id = TimelineRows.insert(app, "Chemistry", "Ms. Chi", start, at(60, 11), weekday(start));
        TimelineRows.insert(app, "History", null, start, at(60, 11), weekday(start));
        // The extras the detail screen passes on to edit.
        Intent intent = new Intent().putExtra("_ID", (int) id).putExtra("TITLE", "Chemistry")
                .putExtra("TEACHER", "Ms. Chi").putExtra("DT_START", start).putExtra("DT_END", at(60, 11))
                .putExtra("RECURRENCE", weekday(start)).putExtra("KEY.INTENT.CURRENT.TIME", at(0, 0));
        TimelineInputActivity activity = open(intent);
        TimelineInputView form = form(activity);
        assertEquals("Chemistry", form.getTitle().toString());
        assertEquals("Ms. Chi", form.getTeacher().toString());
        assertEquals(start, form.getDtStart());
        // Editing one existing row sets the weekday box group to single selection.
        assertTrue(form.timeInput.weekdays.singleSelected);

        form.titleField.setText("Organic chemistry");
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);

        int weekday = weekday(start);
        // The title changes in place and History is untouched, so no new row was added.
        assertEquals(List.of("Organic chemistry@" + weekday, "History@" + weekday), TimelineRows.all(app));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSubjectIsRequired() {
        TimelineInputActivity activity = open(new Intent().putExtra("KEY.INTENT.CURRENT.TIME", at(0, 9)));
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_save);
        // Idling lets posted work finish before checking that nothing was saved and the screen
        // stays open.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(List.of(), TimelineRows.all(app));
        // The expected message is the required-field text formatted with the subject hint, looked
        // up anywhere in the window.
        String message = app.getString(R.string.message_required, app.getString(R.string.hint_subject));
        assertTrue(shows(activity.getWindow().getDecorView(), message));
    }
}
