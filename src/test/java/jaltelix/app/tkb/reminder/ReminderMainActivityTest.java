/*
 * Robolectric tests of ReminderMainActivity. setUp inserts three reminders out of time order and
 * builds the activity. rows reads the ReminderAdapterView of each laid-out RecyclerView child, and
 * choose opens a row's popup and calls its click listener directly with one item. The tests check
 * that rows come out sorted by TIME, and that edit starts ReminderInputActivity for a result with
 * the row's fields. They also check that an OK result reloads the list, and that delete removes
 * the row only after the dialog's positive button. Each row's tag holds its ReminderEditor, which
 * supplies the id and time the tests compare.
 */
package jaltelix.app.tkb.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;
import jaltelix.lib.reminder.view.ReminderAdapterView;

import editors.ReminderEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/** The reminder list, by time; a row's popup edits (opens the reminder editor) or deletes after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class ReminderMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Row ids kept from setUp, later compared with row tags and intent extras.
     */
    private int early;
    private int middle;
    private ReminderMainActivity activity;

    @Before
    public void setUp() {
        long now = System.currentTimeMillis();
        // Inserted first but latest in time, so only ordering by TIME, not by insertion or id,
        // puts it last.
        ReminderRows.insert(app, "Late", "third", now + 3 * 3600_000L, 0, true);
        early = ReminderRows.insert(app, "Early", "first", now + 3600_000L, 0, true);
        middle = ReminderRows.insert(app, "Middle", "second", now + 2 * 3600_000L, 1, true);
        activity = Robolectric.buildActivity(ReminderMainActivity.class).setup().get();
    }

    private List<ReminderAdapterView> rows() {
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        List<ReminderAdapterView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((ReminderAdapterView) list.getChildAt(i).findViewById(R.id.id_reminder_item));
        }
        return rows;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (ReminderAdapterView row : rows()) {
            titles.add(row.headerBar.titleView.getText().toString());
        }
        return titles;
    }

    /** Opens the row's option popup and picks itemId in it. */
    private void choose(ReminderAdapterView row, int itemId) {
        row.headerBar.optionButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The listener is invoked directly instead of tapping the popup, which is enough to run
        // the activity's menu handler.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void listsRemindersByTime() {
        assertEquals(List.of("Early", "Middle", "Late"), titles());
        assertEquals("first", rows().get(0).messageView.getText().toString());
        assertEquals(0xFF616161, rows().get(0).messageView.getCurrentTextColor());
        assertEquals(early, ((ReminderEditor) rows().get(0).getTag()).getId());
    }

    @Test
    public void editOpensTheEditorWithTheReminderAndAnOkResultReloads() {
        choose(rows().get(1), R.id.id_menu_action_edit);

        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReminderInputActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(middle, intent.getIntExtra("RID", -1));
        assertEquals("Middle", intent.getStringExtra("TITLE"));
        assertEquals("second", intent.getStringExtra("MESSAGE"));
        assertEquals(1, intent.getIntExtra("RECURRENCE", 0));
        assertEquals(((ReminderEditor) rows().get(1).getTag()).getTime(), intent.getLongExtra("TIME", 0L));

        // Added at the current time, earlier than the rest, so it heads the list only if the OK
        // result makes the activity query again.
        ReminderRows.insert(app, "Added", "", System.currentTimeMillis(), 0, true);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(List.of("Added", "Early", "Middle", "Late"), titles());
    }

    @Test
    public void deleteAsksThenRemovesTheRow() {
        choose(rows().get(1), R.id.id_menu_action_delete);
        // Three rows remain while the dialog is up, so choosing delete alone writes nothing.
        assertEquals(3, ReminderRows.all(app).size());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Early", "Late"), titles());
        assertEquals(2, ReminderRows.all(app).size());
        // The boot receiver is left on for the reminders that remain, and turned off with the last.
        ComponentName boot = new ComponentName(app, BootBroadcastReceiver.class);
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(boot));
        // Deletes the two remaining rows, always the first one, idling after each click so the
        // next rows() call sees the refreshed list.
        for (int i = 0; i < 2; i++) {
            choose(rows().get(0), R.id.id_menu_action_delete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(boot));
    }
}
