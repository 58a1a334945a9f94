/*
 * Feeds a home-screen widget's collection view. The day and the widget's background opacity come
 * from the service intent. onDataSetChanged reloads that day's events through TimetableHelper, and
 * getViewAt builds one row per event with its time range, title and location. Positions double as
 * item ids, so ids are declared unstable.
 */
package appwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;

import jaltelix.app.tkb.R;
import jaltelix.lib.Editor;

import app.timetable.TimetableHelper;
import format.TimeRangeFormat;

/**
 * The widget's timeline list: one row per subject of the day in the service intent (the
 * provider's time extra), with its time range. On a mostly transparent widget the text is white.
 */
public final class TimelineWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final long time;
    public final int opacity;
    public ArrayList events = new ArrayList();

    public TimelineWidgetFactory(Context context, Intent intent) {
        this.context = context;
        // Without the time extra, the day is the moment this factory is built, and it stays fixed
        // for the factory's life.
        this.time = intent.getLongExtra("KEY.APP.WIDGET.DATA.EXTRA.TIME", System.currentTimeMillis());
        // Without the extra, opacity is 255 (fully opaque), which gives dark text below.
        this.opacity = intent.getIntExtra("KEY.APP.WIDGET.DATA.EXTRA.OPACITY", 255);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        events = new TimetableHelper(context).getEventsOnDay(time);
    }

    @Override
    public void onDestroy() {
        // An empty list rather than null, so getCount still answers 0 after destroy.
        events = new ArrayList();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Editor event = (Editor) events.get(position);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.v2_widget_app_tkb_timeline_item);
        // The same rule as the widget's title colour.
        int textColor = opacity > 127 ? 0xFF212121 : Color.WHITE;
        row.setTextViewText(R.id.id_widget_timeline_item_time,
                TimeRangeFormat.formatRange(event.getLong("DT_START"), event.getLong("DT_END")));
        row.setTextViewText(R.id.id_widget_timeline_item_title, event.getString("TITLE"));
        row.setTextViewText(R.id.id_widget_timeline_item_location, event.getString("LOCATION"));
        // Example: opacity 200 gives dark grey text, while opacity 127 or less gives white,
        // because the background is then mostly transparent.
        row.setTextColor(R.id.id_widget_timeline_item_time, textColor);
        row.setTextColor(R.id.id_widget_timeline_item_title, textColor);
        row.setTextColor(R.id.id_widget_timeline_item_location, textColor);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
