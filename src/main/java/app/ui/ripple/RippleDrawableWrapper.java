/*
 * Draws its delegate only while mirrored is set, and onStateChange recomputes mirrored from the
 * state set through RippleColors.isInteractiveState. Bounds, tint, alpha, colour filter and
 * opacity all go straight to the state's delegate. The constant state is shared between drawables
 * built from it until mutate gives this one a new RippleConstantState.
 */
package app.ui.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Ripple for platforms without RippleDrawable (Material RippleDrawableCompat): it draws its shape in
 * the ripple colour only while the view is enabled and pressed, focused or hovered.
 */
public final class RippleDrawableWrapper extends Drawable {
    public RippleConstantState state;

    public RippleDrawableWrapper(RippleConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.mirrored) {
            state.delegate.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.delegate.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = state.delegate.setState(stateSet);
        boolean draw = RippleColors.isInteractiveState(stateSet);
        // A change is reported even when the delegate's own state did not change, so the view
        // redraws on a press alone; for example, going from unpressed to pressed flips mirrored
        // from false to true and returns true.
        if (state.mirrored != draw) {
            state.mirrored = draw;
            changed = true;
        }
        return changed;
    }

    @Override
    public void setTint(int color) {
        state.delegate.setTint(color);
    }

    @Override
    public void setAlpha(int alpha) {
        state.delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return state.delegate.getOpacity();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable mutate() {
        state = new RippleConstantState(state);
        return this;
    }
}
