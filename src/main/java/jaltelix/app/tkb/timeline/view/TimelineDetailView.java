/*
 * Shows an event's details with an extra teacher row. It builds a teacher TextView alongside the
 * base detail views and appends it after the time and location rows. Padding, divider spacing and
 * layout-parameter changes are forwarded to it so it matches the other rows. The teacher icon is
 * read from styled attributes at construction, and empty teacher text hides the row.
 */
package jaltelix.app.tkb.timeline.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import jaltelix.lib.calendar.events.view.EventDetailView;

import utils.TextViewUtils;

import app.timeline.TimelineAttrs;

public class TimelineDetailView extends EventDetailView {

    public TextView teacherView;

    public TimelineDetailView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, TimelineAttrs.primaryAttrIds, 0, 0);
        // Index 3 of TimelineAttrs.primaryAttrIds supplies the icon resource, and 0 when it is
        // unset, which clears the left drawable. teacherView must already exist at this point, so
        // initViews has to run inside the superclass constructor.
        setTeacherIcon(a.getResourceId(3, 0));
        a.recycle();
    }

    @Override public final void addTimeAndLocation() {
        super.addTimeAndLocation();
        addView(teacherView);
    }

    @Override public final void initViews(Context context) {
        super.initViews(context);
        teacherView = EventDetailView.createTextView(context);
    }

    @Override public void setCompoundDrawablePadding(int pad) {
        super.setCompoundDrawablePadding(pad);
        TextViewUtils.setDrawablePadding(teacherView, pad);
    }

    @Override public void setDividerPadding(int space) {
        super.setDividerPadding(space);
        TextView tv = teacherView;
        // Keeps the existing start and end padding and puts the same space above and below the
        // text, so a space of 8 gives 8 on top and 8 underneath.
        tv.setPadding(tv.getPaddingStart(), space, tv.getPaddingEnd(), space);
    }

    public void setTeacherIcon(int res) {
        teacherView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    @Override public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        setLayoutParamsFor(teacherView);
    }

    /**
     * Sets the teacher name to UI.
     * @param text - teacher name.
     */
    public void setTeacher(CharSequence text) {
        EventDetailView.setTextOrHide(teacherView, text);
    }
}
