// Stand-in for the OnDismissListener that a Material Snackbar gives its SwipeDismissBehavior.
package com.google.android.material.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A message bar's swipe listener (SwipeDismissBehavior.OnDismissListener): a swiped-away bar is dismissed. */
public final class SwipeDismissListener {
    public final Snackbar owner;

    public SwipeDismissListener(Snackbar owner) {
        this.owner = owner;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        owner.dismiss();
    }
}
