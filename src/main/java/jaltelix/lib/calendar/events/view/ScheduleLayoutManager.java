/*
 * Smooth scrolling uses a new TopScroller per call aimed at the target position, always built with
 * VERTICAL whatever orientation the manager has.
 */
package jaltelix.lib.calendar.events.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroller.ScrollerBase;
import scroller.TopScroller;

public class ScheduleLayoutManager extends LinearLayoutManager
{
    public ScheduleLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        ScrollerBase linearSmoothScroller = new TopScroller(this, recyclerView.getContext(), VERTICAL);
        // targetPosition must be set before startSmoothScroll so the scroller knows where to stop.
        linearSmoothScroller.targetPosition = position;
        startSmoothScroll(linearSmoothScroller);
    }
}
