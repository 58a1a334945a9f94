/*
 * Tests of the home-screen widget through Robolectric's ShadowAppWidgetManager. The insert helper
 * writes timetable rows, prefs commits settings to the default shared preferences, and create
 * builds a widget whose rendered view the title and text helpers read. send calls onReceive
 * directly with a prefixed action and a next-day offset, after which the tests re-read the view by
 * the stored id. The timeline list is tested by building TimelineWidgetFactory directly and
 * inflating its RemoteViews.
 */
package jaltelix.app.tkb.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;

import app.locale.AppLocale;
import appwidget.TimelineWidgetFactory;
import jalbetor.TimetableOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The home-screen widget: the day's grid, next day and refresh, opacity, the timeline list. */
@RunWith(RobolectricTestRunner.class)
public class TkbAppWidgetProviderTest {
    /**
     * These are the three cells of a grid row: the slot number, then the second and third columns.
     */
    private static final int C1 = R.id.id_shared_widget_timetable_row_c1;
    private static final int C2 = R.id.id_shared_widget_timetable_row_c2;
    private static final int C3 = R.id.id_shared_widget_timetable_row_c3;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Shifts now by offset days and keeps the current time of day.
     */
    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c;
    }

    /** A row of category on the weekday of day(offset), hour:00-hour:45 (category 2 runs two months). */
    private void insert(int category, int offset, int stt, String rrule, String title, int hour) {
        // A week back has the same weekday as day(offset), so the row has already begun on the
        // target day.
        Calendar start = day(-7 + offset);
        start.set(Calendar.HOUR_OF_DAY, hour);
        // Only the hour and minute are reset, so seconds and millis stay from now; the asserted
        // strings show only hours and minutes.
        start.set(Calendar.MINUTE, 0);
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("STT", stt);
        values.put("RRULE", rrule);
        values.put("DT_START", start.getTimeInMillis());
        // Category 2 ends two months later; any other category ends the same day. For category 1
        // at hour 7 the row runs 07:00-07:45.
        start.add(Calendar.MONTH, category == 2 ? 2 : 0);
        values.put("DT_END", start.getTimeInMillis() + 45 * 60_000L);
        values.put("RECURRENCE", day(offset).get(Calendar.DAY_OF_WEEK));
        values.put("CATEGORIES_ID", category);
        try (SQLiteDatabase db = new TimetableOpenHelper(app, 0).openHelper.getWritableDatabase()) {
            db.insert("TBL_TIMETABLE_V01", null, values);
        }
    }

    /**
     * Holds the id of the last created widget, so a test can fetch the view again after a send.
     */
    private int id;

    private View create() {
        id = widgets.createWidget(TkbAppWidgetProvider.class, R.layout.v2_widget_app_tkb);
        return widgets.getViewFor(id);
    }

    private static String text(View root, int row, int cell) {
        ViewGroup grid = root.findViewById(R.id.id_widget_timetable_container);
        // Child 0 of the grid container is the header, so row 1 is the first slot.
        return ((TextView) grid.getChildAt(row).findViewById(cell)).getText().toString();
    }

    private static String title(View root) {
        return ((TextView) root.findViewById(R.id.id_shared_widget_timetable_title)).getText().toString();
    }

    private static String date(int offset) {
        // The expected title is the full weekday name and dd/MM/yyyy in AppLocale.locale, so 17
        // January 2024 ends in 17/01/2024.
        return new SimpleDateFormat("EEEE, dd/MM/yyyy", AppLocale.locale).format(day(offset).getTime());
    }

    private void send(String action, int nextDay) {
        // The action is the fixed prefix plus NEXT or REFRESH, and
        // KEY.APP.WIDGET.DATA.EXTRA.NEXT.DAY carries the day offset.
        new TkbAppWidgetProvider().onReceive(app, new Intent(app, TkbAppWidgetProvider.class)
                .setAction("jaltelix.app.tkb.widget.action." + action).putExtra("KEY.APP.WIDGET.DATA.EXTRA.NEXT.DAY", nextDay));
    }

    private static void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        (value instanceof Integer ? edit.putInt(key, (Integer) value) : edit.putString(key, (String) value)).commit();
    }

    @Test
    public void theGridShowsTheDaysRowsAndNextAndRefreshMoveTheDay() {
        // In category 1, STT is the slot row and RRULE AM or PM picks the column.
        insert(1, 0, 1, "AM", "Math", 7);
        insert(1, 0, 2, "PM", "Literature", 13);
        insert(1, 1, 1, "AM", "English", 7);

        View widget = create();
        assertEquals(date(0), title(widget));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.id_app_widget_root_layout).getVisibility());
        // With the default layout the grid root is shown and the timeline list is hidden.
        assertEquals(View.GONE, widget.findViewById(R.id.id_widget_timetable_layout).getVisibility());
        // A header row, then rows 1-5: AM titles in the second column, PM in the third.
        assertEquals(6, ((ViewGroup) widget.findViewById(R.id.id_widget_timetable_container)).getChildCount());
        assertEquals("1", text(widget, 1, C1));
        assertEquals("Math", text(widget, 1, C2));
        assertEquals("Literature", text(widget, 2, C3));

        // NEXT with offset 1 shows tomorrow, whose only row is English at slot 1.
        send("NEXT", 1);
        assertEquals(date(1), title(widgets.getViewFor(id)));
        assertEquals("English", text(widgets.getViewFor(id), 1, C2));
        // REFRESH with offset 0 returns to today.
        send("REFRESH", 0);
        assertEquals(date(0), title(widgets.getViewFor(id)));
        assertEquals("Math", text(widgets.getViewFor(id), 1, C2));

        // Afternoon only: the PM row's title, then its time.
        prefs("KEY.TKB.TYPE.DISPLAY", "2");
        send("REFRESH", 0);
        // With display type "2" the PM title moves to the second column and its 13:00-13:45 range,
        // from hour 13, fills the third.
        assertEquals("Literature", text(widgets.getViewFor(id), 2, C2));
        assertEquals("13:00 - 13:45", text(widgets.getViewFor(id), 2, C3));
    }

    @Test
    public void opacitySetsTheBackgroundAlpha() {
        prefs("KEY.APPWIDGET.OPACITY.TKB", 40);
        ColorDrawable background = (ColorDrawable) create().findViewById(R.id.id_app_widget_root_layout).getBackground();
        // An opacity of 40 gives (100-40)*255/100 = 15300/100 = 153 with integer division.
        assertEquals((100 - 40) * 255 / 100, background.getAlpha());
    }

    @Test
    public void theTimelineListHasOneRowPerSubjectWithItsTime() {
        insert(2, 0, 0, null, "Chemistry", 9);
        insert(2, 0, 0, null, "Physics", 14);
        insert(2, 1, 0, null, "Tomorrow", 9);
        // A KEY.TKB.LAYOUT of "2" switches the widget from the grid to the timeline list.
        prefs("KEY.TKB.LAYOUT", "2");

        View widget = create();
        assertEquals(View.GONE, widget.findViewById(R.id.id_app_widget_root_layout).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.id_widget_timetable_layout).getVisibility());

        TimelineWidgetFactory factory = new TimelineWidgetFactory(app, new Intent()
                .putExtra("KEY.APP.WIDGET.DATA.EXTRA.TIME", day(0).getTimeInMillis()));
        // Under the RemoteViewsFactory contract, data is loaded in onDataSetChanged, before
        // getCount or getViewAt are called.
        factory.onDataSetChanged();
        // Only today's weekday rows count, so Tomorrow, on the next weekday, is left out.
        assertEquals(2, factory.getCount());
        // apply inflates the RemoteViews into a real view so its text can be read.
        View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Chemistry", ((TextView) row.findViewById(R.id.id_widget_timeline_item_title)).getText().toString());
        assertEquals("09:00 - 09:45", ((TextView) row.findViewById(R.id.id_widget_timeline_item_time)).getText().toString());
    }
}
