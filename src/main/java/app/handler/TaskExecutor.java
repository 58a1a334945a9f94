package app.handler;

import java.util.concurrent.Executor;

/** Where WorkManager's background steps run (WorkManager TaskExecutor). */
public interface TaskExecutor extends Executor {
}
