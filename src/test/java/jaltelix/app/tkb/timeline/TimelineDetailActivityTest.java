/*
 * Robolectric tests for the subject detail screen of the timeline. It shows a subject from the
 * intent extras the timeline puts in, deletes its row after a confirm, and opens the subject input
 * with the same extras. `setUp` stores two subjects on the same weekday, so the delete test can
 * show that only the chosen one goes, and builds the activity from a full set of extras. Rows are
 * read back as name@weekday strings.
 */
package jaltelix.app.tkb.timeline;

import static jaltelix.app.tkb.timeline.TimelineRows.at;
import static jaltelix.app.tkb.timeline.TimelineRows.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.timeline.view.TimelineDetailView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** One subject's details; edit opens the input with its extras; delete after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class TimelineDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private long id;
    private Intent intent;
    private TimelineDetailActivity activity;

    @Before
    public void setUp() {
        long start = at(-7, 8);
        long end = at(60, 9);
        // Both subjects run from a week ago at 8 to 60 days ahead at 9, repeating on the start's
        // weekday.
        id = TimelineRows.insert(app, "Biology", "Mr. Dung", start, end, weekday(start));
        TimelineRows.insert(app, "Music", null, start, end, weekday(start));
        // What the timeline puts into the intent for a clicked subject.
        intent = new Intent(app, TimelineDetailActivity.class).putExtra("_ID", (int) id)
                .putExtra("TITLE", "Biology").putExtra("LOCATION", "Lab 2").putExtra("TEACHER", "Mr. Dung")
                .putExtra("DESCRIPTION", "bring notes").putExtra("DT_START", start).putExtra("DT_END", end)
                .putExtra("RECURRENCE", weekday(start)).putExtra("CATEGORIES_ID", 2)
                .putExtra("KEY.INTENT.CURRENT.TIME", at(0, 0));
        activity = Robolectric.buildActivity(TimelineDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSubjectFromTheIntent() {
        TimelineDetailView view = activity.findViewById(R.id.id_timeline_detail);
        assertEquals("Biology", view.titleView.getText().toString());
        assertEquals("Lab 2", view.locationView.getText().toString());
        assertEquals("Mr. Dung", view.teacherView.getText().toString());
        assertEquals("bring notes", view.descriptionView.getText().toString());
        // The time text is only checked for shape, so the test doesn't depend on date format or
        // locale.
        String time = view.timeView.getText().toString();
        // "start - end" on the first line, the shown day's date below.
        assertTrue(time, time.contains(" - ") && time.contains("\n"));
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndReturnsOk() {
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.message_confirm_delete_subject),
                shadowOf(dialog).getMessage().toString());
        // Until the dialog is confirmed, nothing is deleted and the screen stays open.
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the confirm finish before storage is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only Music remains, so the row with `id` was the one removed.
        assertEquals(List.of("Music@" + weekday(at(-7, 8))), TimelineRows.all(app));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void editOpensTheInputWithTheSameExtrasAndAnOkCloses() {
        shadowOf(activity).clickMenuItem(R.id.id_menu_action_edit);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TimelineInputActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals((int) id, started.intent.getIntExtra("_ID", 0));
        assertEquals("Biology", started.intent.getStringExtra("TITLE"));
        // The default of 1 makes the check fail if DT_END was not forwarded.
        assertEquals(intent.getLongExtra("DT_END", 0), started.intent.getLongExtra("DT_END", 1));

        // An OK from the input closes the detail with OK, so the timeline can reload.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
