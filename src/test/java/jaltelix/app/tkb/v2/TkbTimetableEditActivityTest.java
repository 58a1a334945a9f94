/*
 * Tests of the day editor, which saves one weekday's grid as category-1 rows. setUp fixes the day
 * to midnight of a Wednesday, and open launches the editor for it through KEY.IT.CURRENT.TIME. row
 * picks the TimetableRow at a slot index, whose leftView and rightView cells the tests fill, and
 * save clicks the save menu item. rows and count read the table back, so each test checks what was
 * written, the row count across a re-save, a picked time range, and a failed save.
 */
package jaltelix.app.tkb.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import app.activity.AppSettings;
import jalbetor.TimetableOpenHelper;
import jaltelix.app.tkb.R;
import jaltelix.app.tkb.v2.view.TimetableInputLayout;
import prefs.PreferenceStore;
import ui.timetable.TimePairPicker;
import ui.timetable.TimeRangePicker;
import ui.timetable.TimetableRow;

/** The day editor saves a weekday's grid (category 1, RECURRENCE = weekday). */
@RunWith(RobolectricTestRunner.class)
public class TkbTimetableEditActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /** A Wednesday. */
    private long day;

    @Before
    public void setUp() {
        // Clears the static settings instance so each test's preferences are read again.
        AppSettings.instance = null;
        Calendar c = Calendar.getInstance();
        // 17 January 2024 is a Wednesday, Calendar weekday 4.
        c.set(2024, Calendar.JANUARY, 17, 0, 0, 0);
        // set(year, …, second) leaves the millis from now, so they are zeroed to make day exact.
        c.set(Calendar.MILLISECOND, 0);
        day = c.getTimeInMillis();
    }

    private TkbTimetableEditActivity open() {
        Intent intent = new Intent(app, TkbTimetableEditActivity.class).putExtra("KEY.IT.CURRENT.TIME", day);
        return Robolectric.buildActivity(TkbTimetableEditActivity.class, intent).setup().get();
    }

    private static TimetableRow row(Activity editor, int stt) {
        TimetableInputLayout layout = editor.findViewById(R.id.id_tkb_timetable_input_layout);
        // The child index doubles as the STT, so index 1 is slot 1.
        return (TimetableRow) layout.table.getChildAt(stt);
    }

    private static void save(Activity editor) {
        shadowOf(editor).clickMenuItem(R.id.id_menu_action_save);
    }

    private String rows() {
        SQLiteDatabase db = new TimetableOpenHelper(app, 0).openHelper.getReadableDatabase();
        // Rows with an empty TITLE are left out, so a cleared slot is missing whether it was
        // deleted or blanked. Ordering by RRULE then STT puts AM before PM.
        Cursor c = db.rawQuery("SELECT RECURRENCE, RRULE, STT, TITLE FROM TBL_TIMETABLE_V01"
                + " WHERE CATEGORIES_ID = 1 AND TITLE <> '' ORDER BY RRULE, STT", null);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            // Each row becomes "RECURRENCE RRULE STT=TITLE;", for example "4 AM1=Math;".
            out.append(c.getInt(0)).append(' ').append(c.getString(1)).append(c.getInt(2))
                    .append('=').append(c.getString(3)).append(';');
        }
        c.close();
        return out.toString();
    }

    private int count() {
        SQLiteDatabase db = new TimetableOpenHelper(app, 0).openHelper.getReadableDatabase();
        // Rows of every category are counted, so a re-save that inserted instead of updating would
        // raise the number.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM TBL_TIMETABLE_V01", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void savesTwoSlotsThenUpdatesThem() {
        TkbTimetableEditActivity editor = open();
        assertEquals("Wednesday", ((TextView) editor.inputLayout.headerBar.titleView).getText().toString());
        row(editor, 1).leftView.setText("Math");
        row(editor, 3).rightView.setText("Physics");
        save(editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        // On a Wednesday, the left cell of row 1 is saved as AM slot 1 and the right cell of row 3
        // as PM slot 3.
        assertEquals("4 AM1=Math;4 PM3=Physics;", rows());
        int saved = count();

        // Opened again, the editor shows the day; saving a change updates the same rows.
        editor = open();
        assertEquals("Math", row(editor, 1).leftView.getText().toString());
        assertEquals("Physics", row(editor, 3).rightView.getText().toString());
        row(editor, 1).leftView.setText("Algebra");
        save(editor);
        assertEquals("4 AM1=Algebra;4 PM3=Physics;", rows());
        // An unchanged count shows that the second save updated the existing rows.
        assertEquals(saved, count());
    }

    @Test
    public void theClearIconEmptiesTheRows() {
        TkbTimetableEditActivity editor = open();
        row(editor, 2).leftView.setText("Math");
        save(editor);

        editor = open();
        // The header's option button clears every row's text before the save.
        editor.inputLayout.headerBar.optionButton.performClick();
        assertEquals("", row(editor, 2).leftView.getText().toString());
        save(editor);
        assertEquals("", rows());
    }

    @Test
    public void aSavedTimeShowsAndAPickedOneIsSaved() {
        // Morning only: each row has a time cell.
        app.getSharedPreferences(PreferenceStore.getSharedPreferencesName(app), Context.MODE_PRIVATE).edit().putString("KEY.TKB.TYPE.DISPLAY", "1").commit();
        AppSettings.initialize(app);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(day);
        start.set(Calendar.HOUR_OF_DAY, 7);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.MINUTE, 45);
        // Stores Math at AM slot 1 for weekday 4, from 07:00 to 07:45 on the fixed day.
        jaltelix.app.tkb.WeekRows.put(4, "AM", 1, "Math", start.getTimeInMillis(), end.getTimeInMillis());

        TkbTimetableEditActivity editor = open();
        TimeRangePicker cell = (TimeRangePicker) row(editor, 1).rightView;
        // A time loaded from a saved row is marked as set.
        assertFalse(cell.unset);
        assertEquals("07:00 - 07:45", cell.getText().toString());

        // Row 2: pick 08:00 - 08:45 in the dialog.
        TimeRangePicker second = (TimeRangePicker) row(editor, 2).rightView;
        second.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's content view is the TimePairPicker with its four number pickers.
        TimePairPicker picker = (TimePairPicker) shadowOf(dialog).getView();
        picker.fromHourPicker.setValue(8);
        picker.fromMinutePicker.setValue(0);
        picker.toHourPicker.setValue(8);
        picker.toMinutePicker.setValue(45);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the positive button posted before the cell text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("08:00 - 08:45", second.getText().toString());
        row(editor, 2).leftView.setText("Art");
        save(editor);

        SQLiteDatabase db = new TimetableOpenHelper(app, 0).openHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT DT_START, DT_END FROM TBL_TIMETABLE_V01 WHERE TITLE = 'Art'", null);
        c.moveToFirst();
        Calendar s = Calendar.getInstance();
        s.setTimeInMillis(c.getLong(0));
        assertEquals(8, s.get(Calendar.HOUR_OF_DAY));
        // A span of 08:00 to 08:45 is 45 × 60000 = 2,700,000 ms.
        assertEquals(45 * 60000L, c.getLong(1) - c.getLong(0));
        c.close();
    }

    @Test
    public void aFailedSaveShowsTheErrorAndStays() {
        TkbTimetableEditActivity editor = open();
        row(editor, 1).leftView.setText("Math");
        // A broken table makes the save fail.
        new TimetableOpenHelper(app, 0).openHelper.getWritableDatabase().execSQL("DROP TABLE TBL_TIMETABLE_V01");
        save(editor);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the failure the editor stays open, and the error string appears somewhere in its
        // window text.
        assertFalse(editor.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowView.innerText(editor.getWindow().getDecorView())
                .contains(app.getString(R.string.message_error_save)));
    }
}
