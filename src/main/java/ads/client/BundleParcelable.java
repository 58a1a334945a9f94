/*
 * Parcelable that carries a string and a Bundle across a binder. It is written as a safe-parcel
 * object, with the string as field 1 and the Bundle as field 2.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;
import remote.ParcelCreator;
import safeparcel.AbstractSafeParcelable;

public final class BundleParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(5);
    public final Bundle extras;
    public final String text;

    public BundleParcelable(String text, Bundle extras) {
        this.text = text;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after both fields are
        // written, which closes the object.
        int startPos = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, text);
        ParcelWriter.writeBundle(parcel, 2, extras);
        ParcelWriter.finishObjectHeader(parcel, startPos);
    }
}
