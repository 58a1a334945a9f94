package ui;

import callbacks.EventCallback;

/**
 * Starts loading the events of a day; callback gets them later.
 */
public interface Dispatcher {
    void dispatch(long day, EventCallback callback);
}
