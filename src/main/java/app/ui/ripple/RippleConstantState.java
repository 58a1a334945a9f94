/*
 * Shared state for RippleDrawableWrapper, holding a wrapped drawable and a mirrored flag. The copy
 * constructor builds a new delegate from the source delegate's own constant state, so each
 * drawable from newDrawable gets its own delegate.
 */
package app.ui.ripple;

import android.graphics.drawable.Drawable;

import drawables.WrappedDrawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public WrappedDrawable delegate;
    public boolean mirrored;

    public RippleConstantState(RippleConstantState source) {
        delegate = (WrappedDrawable) source.delegate.state.newDrawable();
        mirrored = source.mirrored;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        return new RippleDrawableWrapper(new RippleConstantState(this));
    }

    public RippleConstantState() {}
}
