/*
 * Holds the start time of one day in milliseconds and makes it Parcelable. Only timeMillis is
 * written to the Parcel and read back, so the entries list is not carried through parcelling. The
 * creator is a DayEntryCreator built with 20.
 */
package app.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.DayEntryCreator;

import java.util.List;

public final class DayEntry implements Parcelable {
    public static final Parcelable.Creator<DayEntry> CREATOR = new DayEntryCreator(20);
    public List entries;
    public final long timeMillis;

    public DayEntry(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timeMillis);
    }

    public DayEntry(Parcel parcel) {
        this.timeMillis = parcel.readLong();
    }
}
