/*
 * Supplies the schedule list with data and item views, using a ContentUpdater as a holder of
 * collaborators rather than for updates. schedulePost posts a calendar load for a given time to
 * the query handler and routes the result back to the caller, and createView inflates an item and
 * attaches the two listeners stored on the holder.
 */
package app.schedule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;

import app.calendar.view.PostedDispatch;
import app.callback.ResultCallback;
import app.core.VideoController;
import calendar.CalendarInstancesQuery;
import app.task.PostScheduler;
import app.timeline.CalendarEventLoader;
import app.widget.ItemViewFactory;
import app.widget.OnItemActionListener;

public final class ScheduleAdapter implements PostScheduler, ItemViewFactory {
    public final ContentUpdater owner;

    public ScheduleAdapter(ContentUpdater contentUpdater) {
        this.owner = contentUpdater;
    }

    @Override // app.task.PostScheduler
    public final void schedulePost(long time, ResultCallback callback) {
        // Here the holder's table field holds the VideoController, not a table name.
        VideoController videoController = (VideoController) this.owner.table;
        PostedDispatch postedDispatch = new PostedDispatch(videoController, new ResultCallback(3, callback));
        CalendarInstancesQuery queryHandler = (CalendarInstancesQuery) videoController.handler;
        queryHandler.getClass();
        // Loading is posted to the query handler rather than run inline; the result comes back
        // through PostedDispatch, which wraps the caller's callback in a new ResultCallback.
        queryHandler.post(new CalendarEventLoader(queryHandler, time, postedDispatch, 1));
    }

    @Override // app.widget.ItemViewFactory
    public final Object createView(RecyclerView recyclerView) {
        ContentUpdater contentUpdater = this.owner;
        contentUpdater.getClass();
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.schedule_items, recyclerView, false);
        ScheduleAdapterView scheduleAdapterView = (ScheduleAdapterView) inflate.findViewById(R.id.id_item);
        // whereClause holds the option-icon listener and whereArgs the item-click listener.
        scheduleAdapterView.setOptionIconOnClickListener((OnItemActionListener) contentUpdater.whereClause);
        scheduleAdapterView.setOnItemClickListener((OnItemActionListener) contentUpdater.whereArgs);
        return inflate;
    }
}
