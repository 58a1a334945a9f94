package editors;

import ads.config.AdConfig;

import store.ValueStore;

/**
 * One reminder as a map of its TBL_REMINDER_V01 columns (RID, TITLE, MESSAGE, TIME, RECURRENCE,
 * COLOR, VISIBLE). RID -1 marks a reminder not saved yet.
 */
public class ReminderEditor extends ValueStore implements AdConfig {

    public int getId() {
        return getInteger("RID", -1);
    }

    public long getTime() {
        return getLong("TIME", 0L);
    }

    /** 0 once, 1 daily, 2 weekly; the editor screen puts it as a String. */
    public int getRecurrence() {
        return getInteger("RECURRENCE", 0);
    }

    @Override
    public boolean isEnabled() {
        return asBoolean("VISIBLE");
    }

    @Override
    public long getTimestamp() {
        return getTime();
    }

    @Override
    public int getVersion() {
        return getId();
    }

    @Override
    public String getName() {
        return getString("TITLE");
    }

    @Override
    public int getCount() {
        return getRecurrence();
    }

    @Override
    public String getLabel() {
        return getString("MESSAGE");
    }
}
