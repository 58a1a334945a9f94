/*
 * Shows one reminder as a header-bar panel: the title belongs to the parent layout, and the
 * message lives in an added TextView. The constructor reads text appearance, message colour and
 * message padding from the primary styled-attribute array, then recycles it.
 */
package jaltelix.lib.reminder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;

import app.tkb.views.HeaderBar;
import app.tkb.views.HeaderBarLayout;

import app.attr.StyleableIds;

import compat.TextViewCompat;

public class ReminderAdapterView extends HeaderBarLayout {
    public final TextView messageView;

    public final int baseIndent;

    public int compoundDrawablePadding;

    public ReminderAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.jaltelix_lib_components_PanelLayout);
        // 24dp converted to pixels for the current density, e.g. 48 px at density 2.0; it is the
        // fixed part of the message's left indent.
        baseIndent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        messageView = new TextView(context);
        addView(messageView);

        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableIds.attrIdsPrimary, 0, R.style.jaltelix_lib_reminder_Widget_ReminderAdapterView);

        // Index 0 gives the message text appearance, defaulting to the platform medium appearance.
        setTextAppearance(a.getResourceId(0, android.R.style.TextAppearance_Medium));
        // Falls back to dark grey when the style leaves index 7 unset.
        setMessageColor(a.getColor(7, Color.DKGRAY));
        // The left indent uses compoundDrawablePadding as it stands now; a later
        // setCompoundDrawablePadding moves the message only after setMessagePadding runs again.
        setMessagePadding(a.getDimensionPixelSize(8, 0));

        a.recycle();
    }

    @Override
    public final void attachHeader(HeaderBar header) {
        // The header always gets the platform medium appearance, whatever the panel's own style
        // says.
        header.setTextAppearance(android.R.style.TextAppearance_Medium);
    }

    public final void setTitleWithStrike(String title, boolean all) {
        // Null or empty titles, or all set to true, are shown unstyled and leave the title colour
        // unchanged.
        if (TextUtils.isEmpty(title) || all) {
            super.setTitle(title);
            return;
        }
        SpannableString ss = new SpannableString(title);
        // The strike covers the whole title, and the grey colour then goes to both the title and
        // its icon through setTitleColor.
        ss.setSpan(new StrikethroughSpan(), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setTitle(ss);
        setTitleColor(0xFF888888);
    }

    @Override
    public void setCompoundDrawablePadding(int padding) {
        compoundDrawablePadding = padding;
        super.setCompoundDrawablePadding(padding);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        ProxyHolder.setMatchParent(messageView);
    }

    public void setMessage(CharSequence text) {
        messageView.setText(text);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    public void setMessageIcon(@DrawableRes int resId) {
        messageView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setMessagePadding(int padding) {
        // Left padding is baseIndent + 2 × compoundDrawablePadding, e.g. 48 + 2×8 = 64 px; top,
        // right and bottom all take padding.
        messageView.setPadding(baseIndent + compoundDrawablePadding + compoundDrawablePadding, padding, padding, padding);
    }

    public void setTextAppearance(int appearance) {
        TextViewCompat.applyTextAppearance(messageView, appearance);
    }

    @Override
    public void setTitleColor(int color) {
        super.setTitleColor(color);
        super.setTitleIconColor(color);
    }

}
