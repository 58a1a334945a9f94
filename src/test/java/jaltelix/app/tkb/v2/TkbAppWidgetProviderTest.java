package jaltelix.app.tkb.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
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

/** J12: the home-screen widget: the day's grid, next day and refresh, opacity, the timeline list. */
@RunWith(RobolectricTestRunner.class)
public class TkbAppWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c;
    }

    private void insert(int category, int weekday, int stt, String rrule, String title, int hour) {
        Calendar start = day(-7);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("STT", stt);
        values.put("RRULE", rrule);
        values.put("DT_START", start.getTimeInMillis());
        start.add(Calendar.MONTH, category == 2 ? 2 : 0);
        values.put("DT_END", start.getTimeInMillis() + 45 * 60_000L);
        values.put("RECURRENCE", weekday);
        values.put("CATEGORIES_ID", category);
        try (android.database.sqlite.SQLiteDatabase db = new TimetableOpenHelper(app, 0).openHelper.getWritableDatabase()) {
            db.insert("TBL_TIMETABLE_V01", null, values);
        }
    }

    private static String text(View root, int row, int cell) {
        ViewGroup grid = root.findViewById(R.id.id_widget_timetable_container);
        return ((TextView) grid.getChildAt(row).findViewById(cell)).getText().toString();
    }

    private static String title(View root) {
        return ((TextView) root.findViewById(R.id.id_shared_widget_timetable_title)).getText().toString();
    }

    private static String date(Calendar day) {
        return new SimpleDateFormat("EEEE, dd/MM/yyyy", AppLocale.locale).format(day.getTime());
    }

    private void send(String action, int nextDay) {
        new TkbAppWidgetProvider().onReceive(app, new Intent(app, TkbAppWidgetProvider.class)
                .setAction(action).putExtra("KEY.APP.WIDGET.DATA.EXTRA.NEXT.DAY", nextDay));
    }

    @Test
    public void theGridShowsTheDaysRowsInTheirSlots() {
        int today = day(0).get(Calendar.DAY_OF_WEEK);
        insert(1, today, 1, "AM", "Math", 7);
        insert(1, today, 2, "PM", "Literature", 13);
        insert(1, day(1).get(Calendar.DAY_OF_WEEK), 1, "AM", "English", 7);

        int id = widgets.createWidget(TkbAppWidgetProvider.class, R.layout.v2_widget_app_tkb);
        View widget = widgets.getViewFor(id);

        assertEquals(date(day(0)), title(widget));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.id_app_widget_root_layout).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.id_widget_timetable_layout).getVisibility());
        // A header row, then rows 1-5: AM titles in the second column, PM in the third.
        ViewGroup grid = widget.findViewById(R.id.id_widget_timetable_container);
        assertEquals(6, grid.getChildCount());
        assertEquals("1", text(widget, 1, R.id.id_shared_widget_timetable_row_c1));
        assertEquals("Math", text(widget, 1, R.id.id_shared_widget_timetable_row_c2));
        assertEquals("", text(widget, 1, R.id.id_shared_widget_timetable_row_c3));
        assertEquals("Literature", text(widget, 2, R.id.id_shared_widget_timetable_row_c3));

        // Next shows tomorrow; refresh goes back to today.
        send("jaltelix.app.tkb.widget.action.NEXT", 1);
        widget = widgets.getViewFor(id);
        assertEquals(date(day(1)), title(widget));
        assertEquals("English", text(widget, 1, R.id.id_shared_widget_timetable_row_c2));

        send("jaltelix.app.tkb.widget.action.REFRESH", 0);
        widget = widgets.getViewFor(id);
        assertEquals(date(day(0)), title(widget));
        assertEquals("Math", text(widget, 1, R.id.id_shared_widget_timetable_row_c2));
    }

    @Test
    public void oneSessionShowsItsTitlesAndTimes() {
        int today = day(0).get(Calendar.DAY_OF_WEEK);
        insert(1, today, 1, "AM", "Math", 7);
        insert(1, today, 1, "PM", "Art", 13);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY.TKB.TYPE.DISPLAY", "2").commit();

        View widget = widgets.getViewFor(widgets.createWidget(TkbAppWidgetProvider.class, R.layout.v2_widget_app_tkb));

        assertEquals("Art", text(widget, 1, R.id.id_shared_widget_timetable_row_c2));
        assertEquals("13:00 - 13:45", text(widget, 1, R.id.id_shared_widget_timetable_row_c3));
    }

    @Test
    public void opacitySetsTheBackgroundAlpha() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY.APPWIDGET.OPACITY.TKB", 40).commit();

        View widget = widgets.getViewFor(widgets.createWidget(TkbAppWidgetProvider.class, R.layout.v2_widget_app_tkb));

        ColorDrawable background = (ColorDrawable) widget.findViewById(R.id.id_app_widget_root_layout).getBackground();
        assertEquals((100 - 40) * 255 / 100, background.getAlpha());
    }

    @Test
    public void theTimelineListHasOneRowPerSubjectWithItsTime() {
        int today = day(0).get(Calendar.DAY_OF_WEEK);
        insert(2, today, 0, null, "Chemistry", 9);
        insert(2, today, 0, null, "Physics", 14);
        insert(2, day(1).get(Calendar.DAY_OF_WEEK), 0, null, "Tomorrow", 9);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY.TKB.LAYOUT", "2").commit();

        View widget = widgets.getViewFor(widgets.createWidget(TkbAppWidgetProvider.class, R.layout.v2_widget_app_tkb));
        assertEquals(View.GONE, widget.findViewById(R.id.id_app_widget_root_layout).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.id_widget_timetable_layout).getVisibility());

        TimelineWidgetFactory factory = new TimelineWidgetFactory(app, new Intent()
                .putExtra("KEY.APP.WIDGET.DATA.EXTRA.TIME", day(0).getTimeInMillis())
                .putExtra("KEY.APP.WIDGET.DATA.EXTRA.OPACITY", 255));
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
        RemoteViews first = factory.getViewAt(0);
        View row = first.apply(app, new FrameLayout(app));
        assertEquals("Chemistry", ((TextView) row.findViewById(R.id.id_widget_timeline_item_title)).getText().toString());
        assertEquals("09:00 - 09:45", ((TextView) row.findViewById(R.id.id_widget_timeline_item_time)).getText().toString());
    }
}
