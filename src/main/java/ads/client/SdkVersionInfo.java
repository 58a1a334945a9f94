/*
 * A parcelable version record whose five fields are written with ParcelWriter's object headers.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import remote.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import common.ParcelWriter;

public final class SdkVersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersionInfo> CREATOR = new ParcelCreator(9);
    public final boolean enabled;
    public final int major;
    public final int minor;
    public final boolean verbose;
    public final String versionString;

    /**
     * Builds the version string from both numbers; for example, major 23 and minor 1 give a string
     * ending in "v23.1.0", with enabled true and verbose false.
     */
    public SdkVersionInfo(int major, int minor) {
        this("afma-sdk-a-v" + major + "." + minor + ".0", major, minor, true, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 6 must stay stable for readers. Each int field gets a 4-byte header, and
        // finishObjectHeader completes the header opened here.
        int beginHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.versionString);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeHeader(parcel, 5, 4);
        // Booleans are written as the int 1 or 0, each under a 4-byte field header.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.verbose ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginHeader);
    }

    /**
     * Stores the values as given; versionString is not checked against major and minor.
     */
    public SdkVersionInfo(String versionString, int major, int minor, boolean enabled, boolean verbose) {
        this.versionString = versionString;
        this.major = major;
        this.minor = minor;
        this.enabled = enabled;
        this.verbose = verbose;
    }
}
