// Stand-in for androidx.activity.result's R8-merged Parcelable.Creator (no library name of its own): kind 20 recreates the calendar's DayEntry.
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.calendar.DayEntry;

public final class DayEntryCreator implements Parcelable.Creator<DayEntry> {
    public final int kind;

    public DayEntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public DayEntry createFromParcel(Parcel source) {
        return new DayEntry(source);
    }

    @Override
    public DayEntry[] newArray(int size) {
        return new DayEntry[size];
    }
}
