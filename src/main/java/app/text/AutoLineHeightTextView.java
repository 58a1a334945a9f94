/*
 * A text view that, after applying a text appearance style, also reads a line height from that
 * style and applies it. This is skipped when the theme flag textAppearanceLineHeightEnabled is
 * false; the flag counts as true when unset.
 */
package app.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import jaltelix.app.tkb.R;

import util.ThemeCalendarUtils;

import widget.BaseTextView;

public final class AutoLineHeightTextView extends BaseTextView {
	public AutoLineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setTextAppearance(Context context, int resid) {
		super.setTextAppearance(context, resid);
		if (ThemeCalendarUtils.getBoolean(R.attr.textAppearanceLineHeightEnabled, context,
				true)) {
			TypedArray lineHeightArr = context.getTheme()
					.obtainStyledAttributes(resid, res.TextStyleables.LINE_HEIGHT_ATTRS);

			// Indices 1 and 2 of LINE_HEIGHT_ATTRS are tried in that order, and the first
			// non-negative size wins.
			int lineHeight = getFirstDimensionPixelSize(getContext(), lineHeightArr,
					1, 2);
			lineHeightArr.recycle();
            if (lineHeight >= 0)
                setLineHeight(lineHeight);
		}
	}

    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        int lineHeight = -1;
        for (int index : indices) {
            if (lineHeight >= 0) {
                break;
            }
            TypedValue typedValue = new TypedValue();
            // A value that is a theme attribute reference is resolved through the current theme
            // before conversion to pixels. -1 marks a missing value and lets the next index be
            // tried.
            if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray arrayForAttr =
                        context.getTheme().obtainStyledAttributes(new int[] {typedValue.data});
                lineHeight = arrayForAttr.getDimensionPixelSize(0, -1);
                arrayForAttr.recycle();
            } else {
                lineHeight = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return lineHeight;
    }
}
