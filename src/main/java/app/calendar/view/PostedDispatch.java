package app.calendar.view;

import android.os.Handler;

import java.util.List;

import ui.Dispatcher;
import app.core.VideoController;
import app.timeline.CalendarEventLoader;
import functions.ValueMapper;
import callbacks.EventCallback;
import listeners.Listener;
import schedule.ScheduleHelper;

/**
 * target and data are cast on each call: dispatch needs a ScheduleHelper and a ValueMapper,
 * dispatchList a VideoController and a Listener.
 */
public final class PostedDispatch implements Listener, Dispatcher {
    public final Object target, data;

    public PostedDispatch(Object target, Object data) {
        this.target = target;
        this.data = data;
    }
    @Override
    public void dispatch(long when, EventCallback args) {
        ((Handler) ((ScheduleHelper) target).handler).post(new CalendarEventLoader(args, when, (ValueMapper) data, 0));
    }
    @Override
    public void dispatchList(long when, List e) {
        VideoController.update((VideoController) target, (Listener) data, when, e);
    }
}
