/*
 * Keeps a side sheet's state int across recreation: one constructor copies it from the behavior,
 * the other reads it back from a Parcel.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import creators.IndexedCreator;

import savedstate.SavedStateBase;

/**
 * Saved state that carries behavior.state alongside the parent's saved state.
 */
public final class SideSheetSavedState extends SavedStateBase {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new IndexedCreator(11);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order must match reading: superState first, then the state int that the Parcel
        // constructor reads after the superclass constructor.
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.state;
    }
}
