package adapter;

import schedule.ItemClickListener;

/**
 * The listener a schedule day card keeps for taps on its items and its option icon.
 */
public interface OnItemClickListener extends ItemClickListener {
}
