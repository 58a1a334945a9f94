package app.calendar;

/**
 * Told how many days a day list dropped when it was trimmed.
 */
public interface TrimListener {
    void onTrimmed(int removedCount);
}
