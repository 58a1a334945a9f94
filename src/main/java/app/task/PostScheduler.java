package app.task;

import app.callback.ResultCallback;

/**
 * Starts loading the events of one day; the result is delivered to callback.
 */
public interface PostScheduler {
    void schedulePost(long time, ResultCallback callback);
}
