// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical list that creates and binds one view per adapter item (no recycling, no fling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private int pendingPosition = NO_POSITION;
    private final AdapterDataObserver observer = new AdapterDataObserver(this);

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The animator is dropped, so changes are never animated, while the androidx view runs a
     * default item animator unless this is set to null.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observer = null;
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.observer = observer;
        }
        rebind();
    }

    /**
     * Binds a view for every item, in adapter order. Views already shown are bound again in place
     * when their view type still fits (a data change); others are created.
     */
    @SuppressWarnings("unchecked")
    void rebind() {
        // Creates and binds a view for every item at once, with no recycling, while the androidx
        // view binds only the items its layout manager lays out.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < getChildCount()
                    ? (ViewHolder) getChildAt(position).getTag(ViewHolder.HOLDER_TAG) : null;
            if (holder == null || holder.owner != adapter || holder.viewType != type) {
                if (holder != null) {
                    removeViewAt(position);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.owner = adapter;
                holder.viewType = type;
                holder.itemView.setTag(ViewHolder.HOLDER_TAG, holder);
                View view = holder.itemView;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                addView(view, position, params != null ? params : generateDefaultLayoutParams());
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
        while (getChildCount() > count) {
            removeViewAt(count);
        }
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            Object holder = getChildAt(i).getTag(ViewHolder.HOLDER_TAG);
            if (holder instanceof ViewHolder && ((ViewHolder) holder).position == position) {
                return (ViewHolder) holder;
            }
        }
        return null;
    }

    /** Brings the item at position to the top, and keeps it there as the items above it grow. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        // LinearLayoutManager applies a pending scroll once and clears it after that layout; here
        // the anchor is applied again after every layout until scrollBy clears it.
        if (position >= 0 && position < getChildCount() && !isLayoutRequested()) {
            applyPendingScroll();
        } else {
            requestLayout();
        }
    }

    public void smoothScrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(this, position);
        } else {
            scrollToPosition(position);
        }
    }

    private void applyPendingScroll() {
        if (pendingPosition >= 0 && pendingPosition < getChildCount()) {
            int max = Math.max(0, contentHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
            scrollTo(0, Math.min(max, getChildAt(pendingPosition).getTop() - getPaddingTop()));
        }
    }

    /** A scroll by the user ends the anchor that each layout scrolls back to. */
    @Override
    public void scrollBy(int x, int y) {
        pendingPosition = NO_POSITION;
        super.scrollBy(x, y);
    }

    private int contentHeight() {
        int count = getChildCount();
        return count == 0 ? 0 : getChildAt(count - 1).getBottom() - getPaddingTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stacks every child vertically whatever the layout manager says, so a HORIZONTAL
        // LinearLayoutManager still gives a vertical list, while the androidx view leaves
        // measuring and placing items to its layout manager.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int horizontal = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
            child.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, lp.width),
                    getChildMeasureSpec(unspecified, 0, lp.height));
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + horizontal);
        }
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(total, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        applyPendingScroll();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        AdapterDataObserver observer;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (observer != null) {
                observer.owner.rebind();
            }
        }

        /**
         * Ignores the range and rebinds every item, while the androidx adapter reports only the
         * changed range.
         */
        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }

    }

    public abstract static class ViewHolder {
        static final int HOLDER_TAG = 0x7f7f0001;
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        Adapter owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getPosition() {
            return position;
        }

        /**
         * Always false here; in the androidx view it is true for a holder whose item was removed
         * from the adapter.
         */
        public boolean isRemoved() {
            return false;
        }
    }

    static final class AdapterDataObserver {
        final RecyclerView owner;

        AdapterDataObserver(RecyclerView owner) {
            this.owner = owner;
        }
    }

    /** Places the list: this stand-in always stacks items vertically. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
            recyclerView.scrollToPosition(position);
        }

        /** Jumps straight to the target (no animation). */
        public void startSmoothScroll(SmoothScroller scroller) {
            // Jumps without animation, while the androidx layout manager animates the scroll
            // through the given smooth scroller.
            if (recyclerView != null && scroller.targetPosition != NO_POSITION) {
                recyclerView.scrollToPosition(scroller.targetPosition);
            }
        }
    }

    public abstract static class SmoothScroller {
        public int targetPosition = NO_POSITION;
    }

    public abstract static class ItemAnimator {
    }
}
