package listeners;

import java.util.List;

/**
 * Receives a day's events as a list; null when the source is turned off.
 */
public interface Listener {
    void dispatchList(long day, List events);
}
