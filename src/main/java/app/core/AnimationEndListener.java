/*
 * Finishes action-bar container animations. When a property animation ends, mode 0 resets the
 * content and container translations if content animations are on, hides the container and ends
 * its transitioning state. It then drops the owner's animator, runs any deferred action-mode
 * destroy callback and asks the overlay layout to reapply window insets. Any other mode only drops
 * the animator and requests a new layout of the container.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

import actionmode.ModeCallback;
import compat.ViewPropertyAnimatorListenerAdapter;
import viewcompat.ViewApiHelper;
import viewcompat.ViewCompatState;

public final class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter
{
    public final ActionBarController owner;
    public final int mode;

    public AnimationEndListener(ActionBarController adapter, int mode)
    {
        this.mode = mode;
        this.owner = adapter;
    }

    @Override
    public final void onAnimationEnd()
    {
        // Only mode 0 does the hide work; every other value, whatever it is, falls to the short
        // path below.
        switch(this.mode)
        {
            case 0: {
                if (owner.contentAnimationsEnabled) {
                    View targetView = owner.contentView;
                    if (targetView != null) {
                        targetView.setTranslationY(0.0F);
                        owner.container.setTranslationY(0.0F);
                    }
                }
                // Translations were reset just above, so the container is hidden at offset 0.
                owner.container.setVisibility(View.GONE);
                owner.container.setTransitioning(false);
                // The owner's reference is cleared because this animation has finished.
                owner.currentAnimator = null;
                ModeCallback action = owner.deferredCallback;
                if (action != null) {
                    // The deferred mode and callback are cleared after the call, so a later end
                    // event with mode 0 does not destroy the same action mode twice.
                    action.onDestroyActionMode(owner.deferredMode);
                    owner.deferredMode = null;
                    owner.deferredCallback = null;
                }
                ActionBarOverlayLayout container = owner.overlayLayout;
                if (container != null) {
                    WeakHashMap weakHashMap = ViewCompatState.animators;
                    ViewApiHelper.requestApplyInsets(container);
                }

                break;
            }
            default:
               owner.currentAnimator = null;
               owner.container.requestLayout();
        }
    }
}
