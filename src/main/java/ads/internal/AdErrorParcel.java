package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;
import remote.ParcelCreator;
import safeparcel.AbstractSafeParcelable;

/**
 * An ad error as sent over binder: code (field 1), message (2) and domain (3).
 */
public final class AdErrorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new ParcelCreator(7);
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 2, message);
        ParcelWriter.writeString(parcel, 3, domain);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
