package model;

/**
 * One day of the week list: its midnight in milliseconds.
 */
public class DayItem {
    public long timeMillis;
}
