package jaltelix.app.tkb.v2;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import appwidget.TimelineWidgetFactory;

/**
 * The widget service to fill data into widget layout for timeline view.
 */
public class TkbWidgetTimelineService extends RemoteViewsService {

    /**
     * Each call makes a new factory from the intent's widget id, time and opacity extras.
     */
    @Override public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        final Context context = this;
        return new TimelineWidgetFactory(context, intent);
    }
}
