/*
 * Home-screen widget that shows one day's schedule. It appears either as a scrolling timeline list
 * fed by TkbWidgetTimelineService or as an AM/PM timetable grid built directly into RemoteViews.
 * Each update reads the layout, opacity, orientation and display-mode preferences once, then
 * rebuilds every given widget id: a dated title with next, refresh and open-app actions, followed
 * by the chosen content. dayOffset selects the day shown. onUpdate and the refresh action reset it
 * to 0, while the next action carries the following offset in its intent extra, so each tap moves
 * forward one day.
 */
package jaltelix.app.tkb.v2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import jaltelix.app.tkb.R;

import appwidget.WidgetConfig;

import app.locale.AppLocale;

import app.schedule.ContentUpdater;

import app.widget.EventRemoteViewBinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import jalbetor.TimetableDao;

/**
 * The version 2 of Timetable App Widget.
 */
public class TkbAppWidgetProvider extends AppWidgetProvider {

    /**
     * Offset in days from today, to switch from day to day.
     */
    public int dayOffset = 0;

    /**
     * Updates widgets.
     * @param context app context.
     * @param appWidgetManager - the widget manager.
     * @param appWidgetIds - the widget identifiers.
     */
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // Gets layout option.
        final String layout = settings.getString("KEY.TKB.LAYOUT", "1");

        // BackgroundColor color option.
        int opacity = Math.abs(100 - settings.getInt("KEY.APPWIDGET.OPACITY.TKB", 0)) * 255 / 100;
        // The stored percentage is inverted into an alpha from 0 to 255: 0 gives 255, 40 gives 60
        // * 255 / 100 = 153, and 100 gives 0. Any value above 200 gives more than 255 (250 gives
        // 150 * 255 / 100 = 382) and is reset to 0, which is fully transparent. Math.abs keeps the
        // result from going negative.
        if (opacity < 0 || opacity > 255) {
            opacity = 0;
        }
        // The background is always white; only its alpha follows the setting.
        final int backgroundColor = Color.argb(opacity, 255, 255, 255);

        // Rotate mode
        final String orientation = settings.getString("KEY.TKB.ORIENTATION", "0");

        // Display mode.
        final String displayType = settings.getString("KEY.TKB.TYPE.DISPLAY", "0");
        // Display type 1 means AM only, 2 means PM only, and any other value means both; the flags
        // are applied to each widget below.
        final boolean showAm = "1".equals(displayType);
        final boolean showPm = "2".equals(displayType);

        final int to = appWidgetIds.length;

        // Iterates.
        for (int from = 0; from < to; from++) {
            final int appWidgetId = appWidgetIds[from];

            final WidgetConfig params = new WidgetConfig(layout, appWidgetId);
            params.appWidgetManager = appWidgetManager;
            params.backgroundColor = backgroundColor;
            params.opacity = opacity;
            params.orientation = orientation;
            // Both halves start on and at most one is turned off below, so showAm and showPm are
            // never both false.
            params.showAm = true;
            params.showPm = true;

            // Visible option.
            if (showAm) {
                params.showPm = false;
            }
            else if (showPm) {
                params.showAm = false;
            }

            // Update calendar time.
            final int today = dayOffset;
            params.packageName = context.getPackageName();
            // Moves the config's calendar by dayOffset days, rolling across month and year ends,
            // so an offset of 1 on 31 December gives 1 January.
            params.calendar.add(Calendar.DATE, today);

            RemoteViews remoteViews = new RemoteViews(params.packageName, R.layout.v2_widget_app_tkb);

            if ("1".equals(params.layout)) {
                ContentUpdater updater = new ContentUpdater(context, R.style.TimetableHeaderStyle);
                params.contentUpdater = updater;
            }

            // ------------------------------------------------------------------------------------
            // Setup widget content here.

            if ("2".equals(params.layout)) {
                // Timeline
                params.setPanelVisible(remoteViews, R.id.id_app_widget_root_layout, false);
                // Layout 2 shows the timeline panel and hides and empties the grid container; any
                // other layout value shows the grid instead.
                params.setPanelVisible(remoteViews, R.id.id_widget_timetable_layout, true);

                remoteViews.setViewVisibility(R.id.id_widget_timetable_container, View.GONE);
                remoteViews.removeAllViews(R.id.id_widget_timetable_container);
            }
            else {
                // Time table
                params.setPanelVisible(remoteViews, R.id.id_app_widget_root_layout, true);
                // The timeline list and its empty-state text are hidden so they cannot appear
                // beneath the grid.
                remoteViews.setViewVisibility(R.id.id_app_widget_timeline_container, View.GONE);
                remoteViews.setViewVisibility(R.id.id_app_widget_timeline_description, View.GONE);
                params.setPanelVisible(remoteViews, R.id.id_widget_timetable_layout, false);

                remoteViews.setViewVisibility(R.id.id_widget_timetable_container, View.VISIBLE);
                remoteViews.removeAllViews(R.id.id_widget_timetable_container);
            }

            // ------------------------------------------------------------------------------------

            setupWidgetProperties: {
                // Above 127 the white background is mostly opaque, so Sunday is drawn in red and
                // other days in the config's default text color; at 127 or below, white is used.
                // For example, opacity 153 on a Sunday gives red, and 60 gives white.
                final Calendar calendar = params.calendar;

                // ----------------------------------------------------------
                // Set title color.
                final int titleColor = params.opacity > 127
                    ? calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                    ? Color.RED
                    : params.defaultTextColor
                    : Color.WHITE;

                // ----------------------------------------------------------
                // Set title.
                final Locale builtInLocale = AppLocale.locale;
                final Calendar referenceDay = calendar;

                // Formats the shifted day in the app's chosen locale rather than the device
                // default: full weekday name, then day/month/year.
                final DateFormat df = new SimpleDateFormat("EEEE, dd/MM/yyyy", builtInLocale);
                final String referenceDate = df.format(referenceDay.getTime());

                remoteViews.setTextViewText(R.id.id_shared_widget_timetable_title, referenceDate);
                remoteViews.setTextColor(R.id.id_shared_widget_timetable_title, titleColor);
                // The next and refresh icons get the same tint as the title so all three follow
                // the opacity-based color.
                remoteViews.setInt(R.id.id_shared_widget_timetable_action_next, "setColorFilter", titleColor);
                remoteViews.setInt(R.id.id_shared_widget_timetable_action_refresh, "setColorFilter", titleColor);

                // ----------------------------------------------------------
                // Set refresh intent.
                final int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

                final Intent intent = new Intent(context, TkbAppWidgetProvider.class).setAction(
                    "jaltelix.app.tkb.widget.action.REFRESH");

                // Both actions target this provider, so taps come back through onReceive. Refresh
                // and next differ by action, so they remain separate PendingIntents even though
                // both use request code 0.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
                remoteViews.setOnClickPendingIntent(R.id.id_shared_widget_timetable_action_refresh, pendingIntent);

                // ----------------------------------------------------------
                // Set next intent.
                final Intent intent2 = new Intent(context, TkbAppWidgetProvider.class)
                    .setAction("jaltelix.app.tkb.widget.action.NEXT")
                    .putExtra("KEY.APP.WIDGET.DATA.EXTRA.NEXT.DAY", today + 1);

                // With request code 0 and FLAG_UPDATE_CURRENT, each update overwrites the stored
                // next-day extra. After a refresh it holds 1, after one tap on next it holds 2,
                // and so on, because today + 1 is computed from the offset just applied.
                final PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, flags);
                remoteViews.setOnClickPendingIntent(R.id.id_shared_widget_timetable_action_next, pendingIntent2);

                // The title opens the app.
                final Intent openApp = new Intent(context, jaltelix.app.tkb.MainActivity.class);
                remoteViews.setOnClickPendingIntent(R.id.id_shared_widget_timetable_title,
                    PendingIntent.getActivity(context, 0, openApp, flags));
            }

            setupWidgetContent: {
                if ("2".equals(params.layout)) {
                    // Timeline.

                    // ------------------------------------------------
                    // Set intent service for widget.
                    final Intent service = new Intent(context, TkbWidgetTimelineService.class)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .putExtra("KEY.APP.WIDGET.DATA.EXTRA.TIME", params.calendar.getTimeInMillis())
                        .putExtra("KEY.APP.WIDGET.DATA.EXTRA.OPACITY", params.opacity);
                    // Intent equality ignores extras, so encoding the whole intent into its data
                    // URI makes each widget id and time a distinct intent; otherwise the system
                    // could reuse one factory for different widgets.
                    service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));

                    remoteViews.setRemoteAdapter(R.id.id_app_widget_timeline_container, service);
                    // The description view is shown in place of the list when the factory supplies
                    // no items.
                    remoteViews.setEmptyView(R.id.id_app_widget_timeline_container,
                        R.id.id_app_widget_timeline_description);
                }
                else {
                    // Time table.
                    {
                        final Context context_ = context;

                        // Build the header texts for the time table.
                        params.contentUpdater = new ContentUpdater(context_, R.style.TimetableHeaderStyle);

                        // Get events for the shown day.
                        final ArrayList editors = new TimetableDao(context_, 1)
                            .getEventsForCalendar(params.calendar);

                        // Orientation 1 builds separate AM and PM row sets, each only when its
                        // half is enabled, and passes both to the binder under the keys AM and PM,
                        // with null for a hidden half. Any other orientation builds a single grid
                        // instead.
                        fillTimeTable: {
                            if ("1".equals(params.orientation)) {
                                final ContentUpdater updater = params.contentUpdater;
                                params.setHeaderText(remoteViews, (CharSequence) updater.owner,
                                    (CharSequence) updater.whereClause, (CharSequence) updater.whereArgs);

                                // Create time table.
                                final ArrayList timetable_AM = params.showAm
                                    ? params.createRows(remoteViews)
                                    : null;

                                final ArrayList timetable_PM = params.showPm
                                    ? params.createRows(remoteViews)
                                    : null;

                                // Bind events to the AM and PM rows.
                                final EventRemoteViewBinder binder = new EventRemoteViewBinder(editors);
                                binder.amViewId = R.id.id_shared_widget_timetable_row_c2;
                                binder.pmViewId = R.id.id_shared_widget_timetable_row_c3;
                                binder.put("AM", timetable_AM);
                                binder.put("PM", timetable_PM);
                            }
                            else {
                                final ContentUpdater updater = params.contentUpdater;

                                // The flags are only equal when both are true, since at most one
                                // was cleared earlier. In that case the header uses table and
                                // values; otherwise it uses table for AM-only or values for
                                // PM-only, followed by whereArgs.
                                if (params.showAm == params.showPm) {
                                    params.setHeaderText(remoteViews, (CharSequence) updater.owner,
                                        (CharSequence) updater.table, (CharSequence) updater.values);
                                }
                                else {
                                    params.setHeaderText(remoteViews, (CharSequence) updater.owner,
                                        (CharSequence) (params.showAm ? updater.table : updater.values),
                                        (CharSequence) updater.whereArgs);
                                }

                                // Create time table.
                                final ArrayList sessionGrid = params.createRows(remoteViews);

                                // Bind events to the rows.
                                final EventRemoteViewBinder binder = new EventRemoteViewBinder(editors);
                                binder.amViewId = R.id.id_shared_widget_timetable_row_c2;
                                binder.pmViewId = R.id.id_shared_widget_timetable_row_c3;
                                // The single grid and both flags go to applySlots, with the same
                                // AM and PM row ids used in the other orientation.
                                binder.applySlots(sessionGrid, params.showAm, params.showPm);
                            }
                        }
                    }
                }
            }

            // appWidgetManager is set from the method argument above, so the fallback only applies
            // when the caller passed null.
            final AppWidgetManager manager = params.appWidgetManager != null
                ? params.appWidgetManager
                : AppWidgetManager.getInstance(context);
            manager.updateAppWidget(appWidgetId, remoteViews);

            if ("2".equals(params.layout)) {
                // Pushing new RemoteViews does not by itself reload a collection; this call makes
                // the timeline factory fetch data again for the new day.
                manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.id_app_widget_timeline_container);
            }
        }
    }

    @Override public final void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks first; every broadcast then also redraws all widgets below.
        super.onReceive(context, intent);

        // Get action from intent.
        final String action = intent.getAction();

        // Refresh returns to today, and next takes the offset stored in the tapped button's
        // intent, defaulting to 0 if the extra is missing. Other actions leave dayOffset
        // unchanged, which on a new receiver instance is its initial 0.
        if ("jaltelix.app.tkb.widget.action.REFRESH".equals(action)) {
            dayOffset = 0;
        }
        else if ("jaltelix.app.tkb.widget.action.NEXT".equals(action)) {
            dayOffset = intent.getIntExtra("KEY.APP.WIDGET.DATA.EXTRA.NEXT.DAY", 0);
        }

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final ComponentName provider = new ComponentName(context, TkbAppWidgetProvider.class);
        // Updates every widget of this provider, not only the one that was tapped.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);

        // Updates widgets.
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    @Override public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A system-driven update always brings the widget back to today.
        dayOffset = 0;

        // Updates widgets.
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }
}
