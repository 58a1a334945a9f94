/*
 * Wraps a row view in the LayoutViewHolder type that ReminderAdapter creates and casts back when
 * binding.
 */
package app.reminder.ui;

import android.view.View;

import app.layout.LayoutViewHolder;

public final class ReminderViewHolder extends LayoutViewHolder {

    public ReminderViewHolder(View itemView) {
        super(itemView);
    }

}
