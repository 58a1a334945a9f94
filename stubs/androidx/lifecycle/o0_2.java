// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior.SettleRunnable: settles the released view frame by frame, then reports a dismissal.
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class o0_2 implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public o0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.c != null && behavior.c.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.d != null) {
            behavior.d.onDismiss(view);
        }
    }
}
