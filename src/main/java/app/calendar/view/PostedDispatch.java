package app.calendar.view;

import android.os.Handler;

import java.util.List;

import ui.Dispatcher;
import app.core.VideoController;
import app.timeline.CalendarEventLoader;
import query.EventQuery;
import callbacks.EventCallback;
import listeners.Listener;
import handlers.HandlerHolder;

/**
 * target and data are cast on each call: dispatch needs a HandlerHolder and an EventQuery,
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
        ((Handler) ((HandlerHolder) target).handler).post(new CalendarEventLoader(args, when, (EventQuery) data, 0));
    }
    @Override
    public void dispatchList(long when, List e) {
        VideoController.update((VideoController) target, (Listener) data, when, e);
    }
}
