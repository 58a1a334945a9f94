package callbacks;

import java.util.List;

/**
 * Receives the events loaded for a day (the day's local midnight in millis).
 */
public interface EventCallback {
    void deliverEvents(long day, List events);
}
