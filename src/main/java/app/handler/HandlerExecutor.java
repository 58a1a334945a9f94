/*
 * Executor that posts each runnable to the host's Handler. Tasks run later on that handler's
 * thread, in the order they were posted.
 */
package app.handler;

import android.os.Handler;

import app.core.VideoController;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final VideoController host;

    public HandlerExecutor(VideoController videoController) {
        this.host = videoController;
    }

    @Override
    public final void execute(Runnable runnable) {
        ((Handler) host.handler).post(runnable);
    }
}
