/*
 * Rebuilds side sheet saved states from a parcel and allocates arrays of them, as the Parcelable
 * creator used when a saved state is restored.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

/** Parcelable creator shared by several saved states; kind 11 is the side sheet's. */
public final class IndexedCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // The loader goes to the saved state's constructor; the overload without one passes null
        // instead.
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Elements of the new array start as null.
        return new SideSheetSavedState[size];
    }
}
