package lists;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * An adapter of groups, one item per group; notifier tells the list which items changed
 * (TimetableHelper.clearGroups empties the groups and reports them changed, so they reload).
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public final ArrayList groups = new ArrayList();
    public final Notifier notifier = new Notifier();

    /** The adapter's data observable. */
    public final class Notifier {
        public void onChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount);
        }
    }
}
