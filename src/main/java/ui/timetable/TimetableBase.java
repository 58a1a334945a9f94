/*
 * Table layout that holds the shared size settings and a header row, and adds numbered data rows
 * below that header. The constructor reads three dimension resources into TableSizes and builds
 * the header first, so every row added later through addDataRow sits under it. Header labels come
 * from the ContentUpdater kept in sizes.content, which setHeaderResources must create before
 * bindRowText or bindHeaderText is called.
 */
package ui.timetable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;

import app.layout.TableSizes;

import app.schedule.ContentUpdater;

import java.util.ArrayList;

import compat.TextViewCompat;

public class TimetableBase extends TableLayout {

    public final TableSizes sizes; // Các thông số kích thước và cấu hình tài nguyên
    public final TimetableRow headerRow; // Hàng tiêu đề của bảng TKB

    public TimetableBase(Context context) {
        super(context);

        Resources resources = context.getResources();

        // These pixel sizes are read once and reused for the index column width and for the
        // vertical padding of every cell.
        TableSizes sizes = new TableSizes();
        sizes.indexWidth = resources.getDimensionPixelSize(R.dimen.shared_timetable_width_index);
        sizes.separatorHeight = resources.getDimensionPixelSize(R.dimen.shared_timetable_height_separator);
        sizes.textPadding = resources.getDimensionPixelSize(R.dimen.shared_timetable_padding_text);
        this.sizes = sizes;

        // The header is a plain row with no time picker; its cells get the medium dark-gray header
        // style.
        TimetableRow row = new TimetableRow(context, false);
        row.setColumnWidths(this.sizes.indexWidth);
        setHeaderFor(row.indexView);
        setHeaderFor(row.leftView);
        setHeaderFor(row.rightView);
        addView(row);
        this.headerRow = row;
    }

    /**
     * Each call builds a separate drawable: color 0 is a fully transparent fill, and the outline
     * is a one-pixel stroke.
     */
    public static void applyCellBorder(View view) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(0);
        background.setStroke(1, 0x20000000);
        view.setBackground(background);
    }

    private void setHeaderFor(TextView headerView) {
        TextViewCompat.setTextAppearance(headerView, android.R.style.TextAppearance_Medium);
        headerView.setTextColor(Color.DKGRAY);
        headerView.setPadding(4, sizes.textPadding, 4, sizes.textPadding);
    }

    /**
     * Data cells use the base text appearance instead of the medium header style, with the same
     * padding.
     */
    private void setTextViewFor(TextView cell) {
        TextViewCompat.setTextAppearance(cell, android.R.style.TextAppearance);
        cell.setTextColor(-10788248);
        cell.setPadding(4, sizes.textPadding, 4, sizes.textPadding);
    }

    public final void addDataRow(TimetableRow row, int position) {
        row.setColumnWidths(this.sizes.indexWidth);
        TextView indexView = row.indexView;
        TextView leftView = row.leftView;
        TextView rightView = row.rightView;
        setTextViewFor(indexView);
        setTextViewFor(leftView);
        setTextViewFor(rightView);
        // The shown index is one-based, so position 0 shows "1" and position 4 shows "5". Each row
        // is appended, so rows added in order line up under the header in that order.
        row.indexView.setText(String.valueOf(position + 1));
        addView(row);
    }

    public final ArrayList createDataRows(Context context) {
        ArrayList rows = new ArrayList();

        // Exactly five plain rows, numbered 1 to 5.
        for (int i = 0; i < 5; i++) {
            TimetableRow row = new TimetableRow(context, false);
            addDataRow(row, i);
            rows.add(row);
        }

        return rows;
    }

    public final void bindRowText(boolean fromTimeRange, boolean toTimeRange) {
        headerRow.indexView.setText((CharSequence) ((ContentUpdater) this.sizes.content).owner);
        // When both flags are true, table goes left and values right. When only fromTimeRange is
        // true, table goes left and whereArgs right. Otherwise values goes left and whereArgs
        // right. The single & evaluates both flags, with the same result as &&.
        if ((toTimeRange & fromTimeRange)) {
            headerRow.leftView.setText((CharSequence) ((ContentUpdater) this.sizes.content).table);
            headerRow.rightView.setText((CharSequence) ((ContentUpdater) this.sizes.content).values);
        } else {
            headerRow.leftView.setText((CharSequence) (fromTimeRange ? ((ContentUpdater) this.sizes.content).table : ((ContentUpdater) this.sizes.content).values));
            headerRow.rightView.setText((CharSequence) ((ContentUpdater) this.sizes.content).whereArgs);
        }

    }

    public final void bindHeaderText() {
        headerRow.indexView.setText((CharSequence) ((ContentUpdater) this.sizes.content).owner);
        headerRow.leftView.setText((CharSequence) ((ContentUpdater) this.sizes.content).whereClause);
        headerRow.rightView.setText((CharSequence) ((ContentUpdater) this.sizes.content).whereArgs);
    }

    /**
     * Replaces the label source; the bind methods must run again for the header to show the new
     * labels.
     */
    public void setHeaderResources(int resId) {
        TableSizes sizes = this.sizes;
        Context context = getContext();
        sizes.content = new ContentUpdater(context, resId);
    }
}
