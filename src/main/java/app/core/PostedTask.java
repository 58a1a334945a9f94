package app.core;

import worker.HandlerHost;

/** A task posted to a HandlerHost's handler; it runs the wrapped task there. */
public final class PostedTask implements Runnable {
    public final HandlerHost host;
    public final int kind;
    public final Runnable task;

    public PostedTask(HandlerHost host, int kind, Runnable task) {
        this.host = host;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
