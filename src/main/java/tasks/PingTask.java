package tasks;

/** A ping run on a background thread (TimetableHelper kind 26). */
public interface PingTask {
}
