package schedule;

/**
 * What the timeline's list needs from its screen: the UI-thread handler day loads are posted on,
 * the ScheduleView, and the handlers of event clicks and long clicks.
 */
public final class ScheduleHelper {
    public Object handler;
    public Object scheduleView;
    public TimeClickListener clickHandler;
    public TimeClickListener longClickHandler;
}
