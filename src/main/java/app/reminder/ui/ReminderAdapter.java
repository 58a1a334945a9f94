/*
 * Feeds a RecyclerView from an in-memory item list: each row view is inflated from one fixed
 * layout, handed to an optional creation callback, and wrapped in a ReminderViewHolder. Binding is
 * passed to an optional ItemBinder, which receives the row view and its item. The item count and
 * each bound position read the same items list, which clearItems empties.
 */
package app.reminder.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;

import app.layout.LayoutViewHolder;
import app.layout.BaseListAdapter;
import app.tkb.listeners.ActionConsumer;

import app.consumer.ValueConsumer;

import binding.ItemBinder;

import java.util.ArrayList;

public final class ReminderAdapter extends BaseListAdapter {

    public final int layoutRes;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raw list shared by getItemCount, onBindViewHolder and clearItems; adapter positions index
     * straight into it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The constructor leaves this unset; while it is null, rows are created but never bound.
     */
    public ItemBinder itemBinder;
    public final ValueConsumer viewCreatedCallback;

    public ReminderAdapter(ActionConsumer actionConsumer) {
        this.layoutRes = R.layout.reminder_items;
        this.viewCreatedCallback = actionConsumer;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(LayoutViewHolder holder, int position) {

        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) holder;
        if (itemBinder != null) {
            Object item = this.items.get(position);
            this.itemBinder.onBind(reminderViewHolder.itemView, item);
        }
    }

    @Override
    public final LayoutViewHolder onCreateViewHolder(int viewType, RecyclerView parent) {

        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        ValueConsumer callback = this.viewCreatedCallback;
        if (callback != null) {
            callback.accept(view);
        }
        return new ReminderViewHolder(view);
    }

    @Override
    public final void clearItems() {
        items.clear();
    }

}
