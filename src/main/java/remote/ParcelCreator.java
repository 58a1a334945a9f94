/*
 * Reads a length-prefixed object of id-tagged fields into a SparseArray, then builds the object
 * chosen by kind from the ids it needs. newArray picks the matching array type. Any kind other
 * than 5 to 8 builds SdkVersionInfo.
 */
package remote;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import ads.client.BundleParcelable;
import ads.client.ParcelableConfig;
import ads.client.SdkVersionInfo;
import ads.client.RewardItemParcel;
import ads.internal.AdErrorParcel;

/**
 * Creator of the safe-parcelables by kind: 5 BundleParcelable, 6 ParcelableConfig,
 * 7 AdErrorParcel, 8 RewardItemParcel, 9 SdkVersionInfo. Fields are read by id, so a missing or
 * unknown field is skipped; fixed-size fields are ints, variable ones strings (a bundle for
 * BundleParcelable's field 2).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        SparseArray values = new SparseArray();
        // The object header gives its payload size, and end is measured from the position after
        // the header and its size int, if there is one.
        int objectHeader = parcel.readInt();
        int end = fieldSize(parcel, objectHeader);
        end += parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits are the field id. The high 16 bits are either a short size or
            // 0xFFFF, which marks an explicit size int. For example, header 0x00040003 is field 3
            // with 4 bytes, read as an int, while 0xFFFF0002 is field 2 with its size in the next
            // int.
            int id = header & 0xFFFF;
            int size = fieldSize(parcel, header);
            int start = parcel.dataPosition();
            if ((header & 0xFFFF0000) != 0xFFFF0000) {
                values.put(id, parcel.readInt());
            } else if (kind == 5 && id == 2) {
                values.put(id, parcel.readBundle(getClass().getClassLoader()));
            } else {
                values.put(id, parcel.readString());
            }
            // This jumps to the field's end whatever was read, so the unread rest of a field, or a
            // field whose id is never used, is skipped.
            parcel.setDataPosition(start + size);
        }
        // This leaves the parcel positioned right after the object, whatever the last field read.
        parcel.setDataPosition(end);
        switch (kind) {
            case 5:
                return new BundleParcelable((String) values.get(1), (Bundle) values.get(2));
            case 6:
                return new ParcelableConfig(intOf(values, 1000), intOf(values, 1), intOf(values, 3), (String) values.get(2));
            case 7:
                return new AdErrorParcel(intOf(values, 1), (String) values.get(2), (String) values.get(3));
            case 8:
                return new RewardItemParcel((String) values.get(2), intOf(values, 3));
            default:
                return new SdkVersionInfo((String) values.get(2), intOf(values, 3), intOf(values, 4),
                        intOf(values, 5) != 0, intOf(values, 6) != 0);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new BundleParcelable[size];
            case 6:
                return new ParcelableConfig[size];
            case 7:
                return new AdErrorParcel[size];
            case 8:
                return new RewardItemParcel[size];
            default:
                return new SdkVersionInfo[size];
        }
    }

    // A header with 0xFFFF in its high half is followed by the size int.
    private static int fieldSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    private static int intOf(SparseArray values, int id) {
        // A missing id yields 0, so absent int fields default to zero and absent flags to false.
        return (Integer) values.get(id, 0);
    }
}
