/*
 * Draws its bounds as one solid rectangle whose colour, alpha and colour filter live in a State
 * object; setTint, setAlpha and setColorFilter write into that state and request a redraw. The
 * State doubles as the ConstantState, and newDrawable builds a drawable over a copy of it, so
 * later changes to one drawable do not reach the other.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A shape that fills its bounds with one colour (Material MaterialShapeDrawable, rectangle only).
 * Its state makes independent copies.
 */
public class WrappedDrawable extends Drawable {
    public State state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WrappedDrawable() {
        this(new State());
    }

    public WrappedDrawable(State state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // setColor also sets the paint's alpha from the colour, so setAlpha has to come after it
        // or the drawable's own alpha would be lost.
        paint.setColor(state.color);
        // The two alphas multiply: with state.alpha 128 and colour alpha 255 the result is
        // 128*255/255 = 128; with colour alpha 128 it is 128*128/255 = 64 after integer division.
        paint.setAlpha(state.alpha * (state.color >>> 24) / 255);
        paint.setColorFilter(state.colorFilter);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setTint(int color) {
        state.color = color;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    public static final class State extends ConstantState {
        public int color;
        /**
         * Fully opaque until setAlpha changes it.
         */
        public int alpha = 255;
        public ColorFilter colorFilter;

        public State() {
        }

        /**
         * Colour and alpha are copied; the colour filter reference is shared by both states.
         */
        public State(State source) {
            color = source.color;
            alpha = source.alpha;
            colorFilter = source.colorFilter;
        }

        @Override
        public Drawable newDrawable() {
            return new WrappedDrawable(new State(this));
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
