/*
 * Editable timetable row whose index cell is a plain TextView and whose left cell is an
 * AutoCompleteTextView, while the right cell is either another AutoCompleteTextView or a
 * TimeRangePicker, chosen by the constructor flag. The row watches its own text cells to keep the
 * column layout, and it sends date ranges to the picker when one is present.
 */
package ui.timetable;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Một dòng trong TKB có thể chỉnh sửa.
 * Hỗ trợ gợi ý (Autocomplete) cho các ô nhập.
 */
public final class EditableRow extends TimetableRow implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable s) {
        // Thiết lập lại độ rộng linh hoạt (weight) cho hai cột
        this.leftView.setLayoutParams(new TableRow.LayoutParams(0, -1, 1.0F));
        this.rightView.setLayoutParams(new TableRow.LayoutParams(0, -1, 1.0F));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public EditableRow(Context context, boolean useTimeRanges) {
        super(context, useTimeRanges);
    }

    @Override
    public final void setDateRange(Long start, Long end) {
        // A picker keeps the range as calendars and updates its unset flag; a plain cell only gets
        // the formatted text from the base method.
        if (this.rightView instanceof TimeRangePicker) {
            ((TimeRangePicker) this.rightView).setTimes(start, end);
        } else {
            super.setDateRange(start, end);
        }
    }

    /**
     * Runs from the TimetableRow constructor and replaces the base plain cells; the row registers
     * as watcher only on autocomplete cells.
     */
    @Override
    public final void initCells(Context context, boolean useTimeRanges) {
        this.indexView = styleCell(new TextView(context));
        this.leftView  = styleCell(new AutoCompleteTextView(context));
        this.leftView.addTextChangedListener(this);

        if (useTimeRanges) {
            TimeRangePicker timeRangePicker = new TimeRangePicker(context, null);
            timeRangePicker.setOnClickListener(timeRangePicker);
            // Marked unset so the first click seeds the dialog from the current time instead of
            // reading calendars that were never assigned.
            timeRangePicker.unset = true;
            this.rightView = styleCell(timeRangePicker);
        } else {
            this.rightView = styleCell(new AutoCompleteTextView(context));
            this.rightView.addTextChangedListener(this);
        }
        addView(this.indexView);
        addView(this.leftView);
        addView(this.rightView);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final TextView styleCell(TextView cell) {
        // The line limit is set before the shared border, centering and end ellipsis styling.
        cell.setMaxLines(4);
        super.styleCell(cell);
        return cell;
    }

}
