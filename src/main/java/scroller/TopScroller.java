package scroller;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the target item to the top (start) of the list.
 */
public final class TopScroller extends ScrollerBase {
    public final RecyclerView.LayoutManager layoutManager;
    public final Context context;
    public final int orientation;

    public TopScroller(RecyclerView.LayoutManager layoutManager, Context context, int orientation) {
        this.layoutManager = layoutManager;
        this.context = context;
        this.orientation = orientation;
    }
}
