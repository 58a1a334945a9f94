package app.calendar;

/**
 * A list that takes a tapped row's item as its choice.
 */
public interface CheckableHost {
    void onItemChecked(Object item);
}
