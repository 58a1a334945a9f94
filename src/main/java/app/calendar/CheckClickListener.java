package app.calendar;

import android.view.View;

/**
 * Kind 1: a tap on a checkable row hands the row's item (its tag) to the host.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final CheckableHost host;
    public final int kind;

    public CheckClickListener(CheckableHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        host.onItemChecked(view.getTag());
    }
}
