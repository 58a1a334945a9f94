package appwidget;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;

import jaltelix.app.tkb.R;

import app.schedule.ContentUpdater;

/**
 * The settings one widget is drawn with (layout "2" = timeline list, else the grid), and the
 * pieces of its grid.
 */
public final class WidgetConfig {
    /** Rows of the grid (and of each session in landscape). */
    public static final int ROW_COUNT = 5;
    static final int HEADER_TEXT_COLOR = 0xFF1565C0;

    public final String layout;
    public final int appWidgetId;
    public AppWidgetManager appWidgetManager;
    public int backgroundColor;
    /** The background's alpha, 0-255. */
    public int opacity;
    public String orientation;
    public boolean showAm;
    public boolean showPm;
    public String packageName;
    /** The day shown; now until the provider moves it. */
    public final Calendar calendar = Calendar.getInstance();
    public ContentUpdater contentUpdater;
    public int defaultTextColor = 0xFF212121;

    public WidgetConfig(String layout, int appWidgetId) {
        this.layout = layout;
        this.appWidgetId = appWidgetId;
    }

    /** Shows or hides a panel; a shown panel gets the background colour. */
    public void setPanelVisible(RemoteViews views, int panelId, boolean visible) {
        views.setViewVisibility(panelId, visible ? View.VISIBLE : View.GONE);
        if (visible) {
            views.setInt(panelId, "setBackgroundColor", backgroundColor);
        }
    }

    /** Adds the grid's header row: index, then the two column titles. */
    public void setHeaderText(RemoteViews views, CharSequence index, CharSequence second, CharSequence third) {
        RemoteViews header = row();
        header.setTextViewText(R.id.id_shared_widget_timetable_row_c1, index);
        header.setTextViewText(R.id.id_shared_widget_timetable_row_c2, second);
        header.setTextViewText(R.id.id_shared_widget_timetable_row_c3, third);
        for (int id : new int[] { R.id.id_shared_widget_timetable_row_c1,
                R.id.id_shared_widget_timetable_row_c2, R.id.id_shared_widget_timetable_row_c3 }) {
            header.setTextColor(id, HEADER_TEXT_COLOR);
        }
        views.addView(R.id.id_widget_timetable_container, header);
    }

    /** Adds ROW_COUNT numbered, empty rows to the grid and returns them in order. */
    public ArrayList<RemoteViews> createRows(RemoteViews views) {
        ArrayList<RemoteViews> rows = new ArrayList<>(ROW_COUNT);
        for (int i = 1; i <= ROW_COUNT; i++) {
            RemoteViews row = row();
            row.setTextViewText(R.id.id_shared_widget_timetable_row_c1, String.valueOf(i));
            views.addView(R.id.id_widget_timetable_container, row);
            rows.add(row);
        }
        return rows;
    }

    RemoteViews row() {
        RemoteViews row = new RemoteViews(packageName, R.layout.v2_widget_app_tkb_row);
        row.setTextColor(R.id.id_shared_widget_timetable_row_c1, defaultTextColor);
        row.setTextColor(R.id.id_shared_widget_timetable_row_c2, defaultTextColor);
        row.setTextColor(R.id.id_shared_widget_timetable_row_c3, defaultTextColor);
        return row;
    }
}
