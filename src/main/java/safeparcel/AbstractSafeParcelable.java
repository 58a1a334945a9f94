package safeparcel;

import android.os.Parcelable;

/**
 * Base of the safe-parcelables: fields written by id through common.ParcelWriter, read back by
 * remote.ParcelCreator.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
