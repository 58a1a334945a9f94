package scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A smooth scroller for a schedule list; targetPosition is the item to bring into view.
 */
public abstract class ScrollerBase extends RecyclerView.SmoothScroller {
}
