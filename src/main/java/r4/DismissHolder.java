package r4;

import android.view.View;

import n5.ItemHolder;

/** A message bar's swipe listener (SwipeDismissBehavior.OnDismissListener): a swiped-away bar is dismissed. */
public final class DismissHolder {
    public final ItemHolder owner;

    public DismissHolder(ItemHolder owner) {
        this.owner = owner;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        owner.dismiss();
    }
}
