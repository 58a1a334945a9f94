package tasks;

/** A task bound to one target; kind says which role the target plays. */
public final class TargetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TargetRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The work of kind 10 (posted by PreferenceEntry.postToHandler) is not in this code.
    }
}
