/*
 * Builds a TimetableBase child in the constructor, adds it, and styles it with the timetable
 * header style and a more-options icon. When a HeaderBar is attached, it inflates an info row into
 * the inherited headerBar and keeps that row's today chip.
 */
package jaltelix.app.tkb.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jaltelix.app.tkb.R;

import contract.HeaderAware;

import app.tkb.views.HeaderBar;

import app.tkb.views.DayHeaderLayout;

import ui.timetable.TimetableBase;

public class TimetableAdapterView extends DayHeaderLayout implements HeaderAware
{
    /**
     * Created and added once in the constructor, so it is non-null for the whole life of the view.
     */
    public final TimetableBase headerView;
    /**
     * Null until attachHeader runs; after that it points at the chip inside the inflated info row.
     */
    public View todayChip;

    public TimetableAdapterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        headerView = new TimetableBase(context);
        addView(headerView);

        // Must come after headerView is assigned, because setHeaderResources forwards straight to
        // it.
        setHeaderResources(R.style.TimetableHeaderStyle);
        setOptionIcon(R.drawable.ic_more_vert);
    }

    @Override
    public final void attachHeader(@NonNull HeaderBar header) {
        onTitleViewReady(header.titleView);

        // Add TKB info layout
        View view = View.inflate(getContext(), R.layout.v2_tkb_header_info_layout, null);
        // The row is inflated with a null parent, so the root's XML layout params are not applied;
        // the chip is looked up inside it before it is added.
        todayChip = view.findViewById(R.id.id_chip_today);
        headerBar.addView(view);
    }

    public void setHeaderResources(int headerStyleRes) {
        headerView.setHeaderResources(headerStyleRes);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Runs on every setLayoutParams call, so the child is always reset to full width and
        // wrapped height, whatever params the parent passes in.
        headerView.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
