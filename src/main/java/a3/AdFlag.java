package a3;

/**
 * Told how many days a day list dropped when it was trimmed.
 */
public interface AdFlag {
    void onTrimmed(int removedCount);
}
