package adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import jaltelix.app.tkb.R;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;

import app.calendar.DayEntry;
import app.locale.AppLocale;
import app.calendar.DayList;
import app.calendar.events.ScheduleItemView;
import binder.ItemClickBinder;
import binders.BaseItemBinder;
import callbacks.EventCallback;
import ui.Dispatcher;
import app.callback.ResultCallback;
import app.task.PostScheduler;
import app.timetable.ui.ClickDispatcher;
import app.widget.ItemViewFactory;

/**
 * One card per day of a ScheduleView: the date as title and a row per event. A day's events are
 * loaded once through the dispatcher and kept in its DayEntry until the view refreshes.
 */
public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.DayHolder> implements EventCallback {
    public final Dispatcher dispatcher;
    /** The calendar schedule's day loader and card factory, used instead of dispatcher and itemViewId. */
    public final PostScheduler scheduler;
    public final ItemViewFactory viewFactory;
    public int itemViewId;
    public ItemClickBinder clickBinder;
    public BaseItemBinder itemBinder;
    /** Set by ScheduleView.setAdapter. */
    public DayList days;
    public RecyclerView owner;
    final HashSet<Long> loading = new HashSet<>();

    public ScheduleAdapter(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.scheduler = null;
        this.viewFactory = null;
    }

    public ScheduleAdapter(PostScheduler scheduler, ItemViewFactory viewFactory) {
        this.dispatcher = null;
        this.scheduler = scheduler;
        this.viewFactory = viewFactory;
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final ScheduleAdapterView item;

        DayHolder(View view, ScheduleAdapterView item) {
            super(view);
            this.item = item;
        }
    }

    /** A concrete event row. */
    public static final class EventItemView extends ScheduleItemView {
        public EventItemView(Context context) {
            super(context);
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewFactory != null) {
            View card = (View) viewFactory.createView((RecyclerView) parent);
            return new DayHolder(card, (ScheduleAdapterView) card.findViewById(R.id.id_item));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_items, parent, false);
        return new DayHolder(view, (ScheduleAdapterView) view.findViewById(itemViewId));
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        DayEntry day = days.get(position);
        ScheduleAdapterView item = holder.item;
        item.setTimeInMillis(day.timeMillis);
        // The same title format as the widget, in the app's locale.
        item.setTitle(new SimpleDateFormat("EEEE, dd/MM/yyyy", AppLocale.locale).format(new Date(day.timeMillis)));
        item.setTitleColorIf(DateUtils.isToday(day.timeMillis));
        if (clickBinder != null) {
            // A tap on the card itself opens the input; the option button has no use here.
            item.setOptionIconVisible(false);
            clickBinder.bindDay(item, day.timeMillis);
        }
        bindEvents(item, day);
        if (day.entries == null && loading.add(day.timeMillis)) {
            if (scheduler != null) {
                scheduler.schedulePost(day.timeMillis, new ResultCallback(0, this));
            } else {
                dispatcher.dispatch(day.timeMillis, this);
            }
        }
    }

    void bindEvents(ScheduleAdapterView item, DayEntry day) {
        item.contentLayout.removeAllViews();
        if (day.entries == null) {
            return;
        }
        for (Object event : day.entries) {
            EventItemView row = new EventItemView(item.getContext());
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            itemBinder.bindItem(row, event);
            if (clickBinder != null) {
                clickBinder.bindItem(row, day.timeMillis);
            } else {
                // The card's item listener gets the row (its Editor tag) and the day.
                row.setOnClickListener(new ClickDispatcher(3, item));
            }
            item.contentLayout.addView(row);
        }
    }

    /** A day's events arrived: kept, and shown on its card if one is bound. */
    @Override
    public void deliverEvents(long time, List events) {
        loading.remove(time);
        int position = days == null ? -1 : days.indexOfDay(time);
        if (position < 0) {
            return;
        }
        DayEntry day = days.get(position);
        day.entries = events;
        RecyclerView.ViewHolder holder = owner == null ? null : owner.findViewHolderForAdapterPosition(position);
        if (holder instanceof DayHolder) {
            bindEvents(((DayHolder) holder).item, day);
        }
    }

    /** Drops the loaded events, so every card loads again. */
    public void clearEvents() {
        loading.clear();
        for (DayEntry day : days) {
            day.entries = null;
        }
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }
}
