package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;
import remote.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import util.ObjectsUtil;

import java.util.Arrays;

/**
 * Safe-parcelable pair. Equality and hash use both label and count, so the same label with
 * different counts gives two distinct values.
 */
public final class StringIntPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntPair> CREATOR = new ParcelCreator(8);
    public final int count;
    public final String label;

    public StringIntPair(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final boolean equals(Object object) {
        return object != null && (object instanceof StringIntPair)
               && ObjectsUtil.equal(this.label, ((StringIntPair)object).label)
               && ObjectsUtil.equal(this.count, ((StringIntPair)object).count);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.label, this.count});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 and 3 are the wire layout. Count is written as a header of size 4 followed
        // by one int; renumbering breaks readers.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
