package c2;

/** A resolvable future's state: its value, listener stack and waiter stack. */
public class RecordHolder {
    public volatile Object value;
    public volatile ParcelUtil listeners;
    public volatile PreferenceKey waiters;
}
