package app.callback;

import java.util.List;

import callbacks.EventCallback;
import listeners.Listener;

/**
 * Delivers one day's loaded events. Kind 3 passes them on to another ResultCallback; any other kind
 * hands them to a day list's EventCallback.
 */
public final class ResultCallback implements Listener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispatchList(long day, List events) {
        switch (kind) {
            case 3:
                ((ResultCallback) target).dispatchList(day, events);
                break;
            default:
                ((EventCallback) target).deliverEvents(day, events);
                break;
        }
    }
}
