package app.layout;

import android.view.View;

/** Supplies the view for an adapter position, bound and ready to lay out. */
public abstract class Recycler {
    public abstract View getViewForPosition(int position);
}
