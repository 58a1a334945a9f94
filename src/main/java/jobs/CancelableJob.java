package jobs;

/** A job that can be cancelled. */
public interface CancelableJob {
    void cancel();
}
