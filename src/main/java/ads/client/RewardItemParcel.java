package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;
import remote.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import util.ObjectsUtil;

import java.util.Arrays;

/**
 * A reward as sent over binder. Equality and hash use both type and amount, so the same type with
 * different amounts gives two distinct values.
 */
public final class RewardItemParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RewardItemParcel> CREATOR = new ParcelCreator(8);
    public final int amount;
    public final String type;

    public RewardItemParcel(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object object) {
        return object != null && (object instanceof RewardItemParcel)
               && ObjectsUtil.equal(this.type, ((RewardItemParcel)object).type)
               && ObjectsUtil.equal(this.amount, ((RewardItemParcel)object).amount);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.amount});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 and 3 are the wire layout. Amount is written as a header of size 4 followed
        // by one int; renumbering breaks readers.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.type);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.amount);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
