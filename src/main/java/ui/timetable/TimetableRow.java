package ui.timetable;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import format.TimeRangeFormat;

import app.widget.DateRangeListener;

/**
 * Khung hàng cơ bản cho các dòng trong TKB (Timetable).
 */
public class TimetableRow extends TableRow implements DateRangeListener {

    public TextView indexView; // Cột chỉ số (Index)
    public TextView leftView;  // Cột bên trái
    public TextView rightView; // Cột bên phải

    public TimetableRow(Context context, boolean useTimeRanges) {
        super(context);
        // initCells can be overridden and runs from this constructor, before any subclass fields
        // are set.
        initCells(context, useTimeRanges);
    }

    @Override
    public void setDateRange(Long start, Long end) {
        rightView.setText(TimeRangeFormat.formatRange(start, end));
    }

    /**
     * Khởi tạo các ô (cells) cho hàng.
     */
    public void initCells(Context context, boolean useTimeRanges) {
        this.indexView = styleCell(new TextView(context));
        this.leftView  = styleCell(new TextView(context));
        this.rightView = styleCell(new TextView(context));
        addView(indexView);
        addView(leftView);
        addView(rightView);
    }

    /**
     * Cập nhật độ rộng các cột.
     */
    public final void setColumnWidths(int widthIndex) {
        // The row fills the table width. The index column gets a fixed pixel width, and the other
        // two share the rest equally (width 0, weight 1).
        super.setLayoutParams(new TableLayout.LayoutParams(-1, -2));
        this.indexView.setLayoutParams (new TableRow.LayoutParams(widthIndex, -1));
        this.leftView.setLayoutParams  (new TableRow.LayoutParams(0, -1, 1.0F));
        this.rightView.setLayoutParams (new TableRow.LayoutParams(0, -1, 1.0F));
    }

    /**
     * Thiết lập kiểu dáng cho ô (viền, căn giữa, cắt chữ ở cuối).
     */
    public TextView styleCell(TextView cell) {
        // The border is set first. Centered text is cut with an ellipsis at the end once it passes
        // the line limit.
        TimetableBase.applyCellBorder(cell);
        cell.setGravity(Gravity.CENTER);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        return cell;
    }
}
