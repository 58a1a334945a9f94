package schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import jaltelix.app.tkb.R;
import jaltelix.app.tkb.v2.view.TimetableAdapterView;

import app.callback.ResultListener;
import app.consumer.ValueConsumer;
import app.locale.AppLocale;
import app.widget.EventViewBinder;
import jalbetor.TimetableDao;
import lists.ItemListAdapter;
import model.DayItem;
import sections.ItemGroup;
import ui.timetable.TimetableBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The week: one day card per DayItem, each showing that weekday's timetable rows (category 1)
 * shaped like the day editor by landscape, showAm and showPm. A day's rows are read once and
 * kept in its group until the groups are cleared (TimetableHelper.clearGroups / reload).
 */
public class TimetableModel extends ItemListAdapter {
    /** Told the position of a tapped day card (ActionConsumer kind 0 selects it). */
    public final ValueConsumer consumer;
    public boolean landscape = false;
    public boolean showAm = true;
    public boolean showPm = true;
    /** Wires a new card row and returns its TimetableAdapterView (TimetableResultHandler). */
    public ResultListener callback;
    public final ArrayList days = new ArrayList();
    public int selected = -1;
    /** Reads the days' rows; made on the first bind. */
    private TimetableDao dao;

    public TimetableModel(ValueConsumer consumer) {
        this.consumer = consumer;
    }

    /** Marks the day at index as the selected card. */
    public void select(int index) {
        selected = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_tkb_timetable_items, parent, false);
        TimetableAdapterView card = callback != null
                ? (TimetableAdapterView) callback.apply(row)
                : (TimetableAdapterView) row.findViewById(R.id.id_item_view);
        return new DayHolder(row, card);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TimetableAdapterView card = ((DayHolder) holder).card;
        Context context = card.getContext();
        long day = ((DayItem) days.get(position)).timeMillis;
        while (groups.size() <= position) {
            groups.add(new ItemGroup());
        }
        ItemGroup group = (ItemGroup) groups.get(position);
        if (group.children == null) {
            if (dao == null) {
                dao = new TimetableDao(context, 1);
            }
            group.children = dao.getEventsAt(day);
        }

        card.setTimeInMillis(day);
        card.setTitle(new SimpleDateFormat("EEEE, dd/MM/yyyy", AppLocale.locale).format(new Date(day)));
        card.setSelected(position == selected);
        if (card.todayChip != null) {
            card.todayChip.setVisibility(isToday(day) ? View.VISIBLE : View.GONE);
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consumer.accept(position);
            }
        });
        bindRows(card.headerView, new ArrayList(group.children));
    }

    /** The day's grid, as in the day editor: landscape keeps AM and PM as separate row sets. */
    private void bindRows(TimetableBase table, ArrayList events) {
        Context context = table.getContext();
        // Keep the header row only.
        table.removeViews(1, table.getChildCount() - 1);
        EventViewBinder binder = new EventViewBinder(events);
        if (landscape) {
            table.bindHeaderText();
            ArrayList am = showAm ? table.createDataRows(context) : null;
            if (showAm && showPm) {
                View separator = new View(context);
                separator.setLayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, table.sizes.separatorHeight));
                TimetableBase.applyCellBorder(separator);
                table.addView(separator);
            }
            ArrayList pm = showPm ? table.createDataRows(context) : null;
            binder.putList("AM", am);
            binder.putList("PM", pm);
        } else {
            table.bindRowText(showAm, showPm);
            binder.applySlots(table.createDataRows(context), showAm, showPm);
        }
    }

    private static boolean isToday(long timeMillis) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** A day card row and its TimetableAdapterView. */
    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final TimetableAdapterView card;

        public DayHolder(View itemView, TimetableAdapterView card) {
            super(itemView);
            this.card = card;
        }
    }
}
