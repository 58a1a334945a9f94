/*
 * Wraps a ScheduleTable for entering timetable rows inside a titled header layout. The constructor
 * adds a cell border, then creates, styles and adds the table. It also wires the header's option
 * icon, a delete icon, to a ClickDispatcher built with 2 and this layout. getInputData hands back
 * the table's rows, and setTitleFormat turns a millisecond time into a weekday-name title.
 */
package jaltelix.app.tkb.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jaltelix.app.tkb.R;
import jaltelix.lib.Editor;

import app.timetable.ui.ClickDispatcher;

import app.locale.AppLocale;

import utils.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.tkb.views.TitledHeaderLayout;

import ui.timetable.ScheduleTable;
import ui.timetable.TimetableBase;

public class TimetableInputLayout extends TitledHeaderLayout
{
    public final ScheduleTable table;

    public TimetableInputLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs, 0, 0);

        // Applied to this layout before any child is added.
        TimetableBase.applyCellBorder(this);

        table = new ScheduleTable(context);
        table.setHeaderResources(R.style.TimetableHeaderStyle);
        addView(table);

        // Add delete button
        setOptionIcon(R.drawable.ic_action_delete);
        setOptionIconOnClickListener(new ClickDispatcher(2, this));
    }

    public List<Editor> getInputData() {
        // Pure delegation: the list comes from the table unchanged, so callers see whatever the
        // table holds at call time.
        return table.getInputData();
    }

    @Override
    public void setTitleFormat(long timeInMillis) {
        // The title is the full weekday name in AppLocale.locale rather than the system default,
        // e.g. "Monday" for an English locale.
        Calendar calendar = TextViewUtils.toCalendar(timeInMillis);
        // The title colour is taken from the same Calendar that drives the title text, so colour
        // and weekday always describe the same moment.
        setTitleColor(calendar);
        Locale locale = AppLocale.locale;
        Date time = calendar.getTime();
        // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
        // calls.
        setTitle(new SimpleDateFormat("EEEE", locale).format(time));
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Re-created on every setLayoutParams call, so the table always fills the width and wraps
        // its height.
        table.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
