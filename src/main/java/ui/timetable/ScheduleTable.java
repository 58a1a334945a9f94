package ui.timetable;

import android.content.Context;

import androidx.fragment.app.StaticHelpers;

import jaltelix.lib.Editor;

import builder.EditorListBuilder;

import factory.EditorFactory;

import app.schedule.ContentUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Giao diện TKB hoàn chỉnh, chứa header, các hàng dữ liệu và sáng/chiều.
 */
public final class ScheduleTable extends TimetableBase {

    public ArrayList amSlots;              // Các hàng buổi sáng
    public ArrayList pmSlots;              // Các hàng buổi chiều
    public ArrayList rows;                 // Danh sách tất cả các hàng

    public ScheduleTable(Context context) {
        super(context);
    }

    /**
     * Xóa nội dung hiển thị của các hàng.
     */
    public static void clearRows(ArrayList rows) {
        if (StaticHelpers.isNullOrEmpty(rows)) {
            // Nothing.
        } else {
            Iterator rowIterator = rows.iterator();
            while (rowIterator.hasNext()) {
                // Every element must be an EditableRow or this cast throws.
                EditableRow row = (EditableRow) rowIterator.next();
                row.leftView.setText((CharSequence) null);
                if (row.rightView instanceof TimeRangePicker) {
                    ((TimeRangePicker) row.rightView).setTimes((Long) null, (Long) null);
                }
                // This runs after setTimes, so the cell ends up empty whatever text setTimes
                // wrote.
                row.rightView.setText((CharSequence) null);
            }

        }
    }

    /**
     * Tạo ra các hàng dữ liệu trống.
     */
    public final ArrayList createRows(Context context, boolean useTimePicker) {
        ArrayList list = new ArrayList();

        // There are always five rows, shown as 1 to 5 by addDataRow.
        for (int i = 0; i < 5; i++) {
            EditableRow row = new EditableRow(context, useTimePicker);
            addDataRow(row, i);
            // setHeaderResources must already have run. The header's whereArgs text becomes the
            // title of each row's time dialog.
            CharSequence title = (CharSequence) ((ContentUpdater) this.sizes.content).whereArgs;
            if (row.rightView instanceof TimeRangePicker) {
                ((TimeRangePicker) row.rightView).setDialogTitle(title);
            }

            list.add(row);
        }

        return list;
    }

    /**
     * Trả về dữ liệu nhập liệu của TKB dưới dạng danh sách đối tượng Editor.
     */
    public List<Editor> getInputData() {
        EditorListBuilder builder = new EditorListBuilder();
        if (StaticHelpers.isNullOrEmpty(this.rows)) {
            builder.add("AM", this.amSlots);
            builder.add("PM", this.pmSlots);
        } else {
            ArrayList<Editor> result = builder.editors;
            ArrayList<EditableRow> inputRows = this.rows;

            EditableRow row;
            if (!StaticHelpers.isNullOrEmpty(inputRows)) {
                // Each row yields two editors: the left text tagged "AM", then the right text
                // tagged "PM". Five rows give ten entries in row order.
                for (Iterator rowIterator = inputRows.iterator(); rowIterator.hasNext(); result.add(EditorFactory.create(row.indexView.getText(), row.rightView.getText(), "PM"))) {
                    row = (EditableRow) rowIterator.next();
                    result.add(EditorFactory.create(row.indexView.getText(), row.leftView.getText(), "AM"));
                }
            }
        }

        return builder.editors;
    }
}
