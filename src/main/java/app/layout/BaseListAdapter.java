package app.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base of the reminder list. Subclasses create rows with the
 * view type first and the list second, and can drop all their items.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<LayoutViewHolder> {

    public abstract LayoutViewHolder onCreateViewHolder(int viewType, RecyclerView parent);

    public abstract void clearItems();

    @Override
    public final LayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(viewType, (RecyclerView) parent);
    }
}
