package app.attr;

import jaltelix.app.tkb.R;

public abstract class StyleableIds {
	/**
	 * Attribute id arrays are kept in ascending order, as obtainStyledAttributes requires.
	 * TypedArray indices follow these positions.
	 */
	public static final int[] attrIdsPrimary = {
			android.R.attr.textAppearance,
			android.R.attr.drawablePadding,
			R.attr.reminderItemAttr2,
			R.attr.reminderItemAttr3,
			R.attr.reminderItemAttr4,
			R.attr.reminderItemAttr5,
			R.attr.reminderItemAttr6,
			R.attr.reminderMessageColor,
			R.attr.reminderMessagePadding
	};
	public static final int[] attrIdsSecondary = {
			android.R.attr.minHeight,
			android.R.attr.drawablePadding,
			android.R.attr.dividerPadding,
			R.attr.reminderHintMessage,
			R.attr.reminderIconMessage,
			R.attr.reminderHintRecurrence,
			R.attr.reminderIconRecurrence,
			R.attr.reminderHintTime,
			R.attr.reminderIconTime,
			R.attr.reminderHintTitle,
			R.attr.reminderIconTitle,
			R.attr.reminderRecurrenceLabels,
			R.attr.reminderRecurrenceValues
	};
}
