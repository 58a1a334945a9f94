package app.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the view of one day card for a schedule list.
 */
public interface ItemViewFactory {
    Object createView(RecyclerView recyclerView);
}
