/*
 * Tracks the fill position of a layout pass and hands out views for it. When items holds a list of
 * view holders, next serves only from that list; otherwise it asks the Recycler. next and
 * assignNearestPosition work together: after next returns a held view matching position, position
 * moves to the nearest other held view ahead in direction.
 */
package app.layout;

import android.view.View;

import java.util.List;

public final class ViewCursor {
    
    public int offset;
    public int scrollOffset;
    
    public int position;
    /**
     * Multiplied into position differences so the same code searches in either direction; next
     * adds it to position on the recycler path.
     */
    public int direction;
    public int available;
    
    public int startLine;
    public int endLine;
    public int  pageSize;
    
    public int extraFill;
    
    public boolean stopAtEdge;
    public boolean dirty;
    
    /**
     * When non-null, next serves only from this list and never calls the recycler.
     */
    public List items;
    
    public final View next(Recycler recycler) {
        List items = this.items;
        final int n = items == null ? 0 : items.size();
        View view;
        // The cached view item has the same position with the requested.
        if (items != null) {
            for (int i = 0; i < n; i++) {
                view = ((LayoutViewHolder) items.get(i)).itemView;
                ItemLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
                // Holders marked removed are skipped even when their position matches.
                if (!lp.holder.isRemoved() && position == lp.holder.getPosition()) {
                    // Instead of stepping by direction, position jumps to the next held view ahead
                    // of the current one.
                    assignNearestPosition(view);
                    return view;
                }
            }
            
            // No held view matches position, so null is returned and the recycler is not used.
            return null;
        }
        // Query a new view.
        view = recycler.getViewForPosition(position);
        position += direction;
        
        return view;
    }
    
    public final void assignNearestPosition(View except) {
        final int maxDistance = Integer.MAX_VALUE;
        int bestDistance = maxDistance;
        View bestView = null;
        View view;
        ItemLayoutParams lp;
        int distance;
        List items = this.items;
        int n = items.size();
        for (int i = 0; i < n; i++) {
            view = ((LayoutViewHolder) items.get(i)).itemView;
            lp = (ItemLayoutParams) view.getLayoutParams();
            if (view == except || lp.holder.isRemoved()) {
                continue;
            }
            // For example, with position 5 and direction -1, a holder at 3 gives distance 2 and is
            // accepted, while a holder at 7 gives -2 and is rejected.
            distance = (lp.holder.getPosition() - position) * direction;
            // get the nearest view at or after the current position in the item direction.
            if (distance >= 0 && distance < bestDistance) {
                bestDistance = distance;
                bestView = view;
                if (distance == 0) {
                    break;
                }
            }
        }
        // -1 when no held view lies at or ahead of position.
        position = bestView == null ? -1 : ((ItemLayoutParams) bestView.getLayoutParams()).holder.getPosition();
    }
}
