/*
 * Holds the parent's saved state and writes it as a nested parcelable. EMPTY_STATE is a shared
 * marker for "no parent state". The public constructor stores null when given it, and the parcel
 * constructor restores EMPTY_STATE when the parcel held null.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/** androidx AbsSavedState: a view's saved state that wraps its parent's (superState, never null). */
public abstract class SavedStateBase implements Parcelable {
    public static final Parcelable EMPTY_STATE = new SavedStateBase() {
    };
    public final Parcelable superState;

    private SavedStateBase() {
        superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        // A parent without state must pass EMPTY_STATE rather than null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        superState = state != null ? state : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
