package arrows;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * DrawerArrowDrawable: three bars (the drawer icon) that turn into a back arrow as progress goes
 * from 0 to 1. verticalMirror flips the arrow once the drawer is fully open.
 */
public class ArrowDrawable extends Drawable {
    public boolean verticalMirror = false;
    public float progress = 0.0F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public ArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float half = b.width() * 0.375F;
        float gap = b.height() * 0.25F;
        float p = progress;
        canvas.save();
        // The icon turns half a circle on the way, the other way round when verticalMirror is set.
        canvas.rotate((verticalMirror ? -180 : 180) * p, cx, cy);
        // Bars: the middle one stays; the outer ones move from the top and bottom rows to the
        // two strokes of the arrow head, which points to the right before the turn.
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.drawLine(lerp(cx - half, cx + half - gap, p), cy - gap, cx + half, lerp(cy - gap, cy, p), paint);
        canvas.drawLine(lerp(cx - half, cx + half - gap, p), cy + gap, cx + half, lerp(cy + gap, cy, p), paint);
        canvas.restore();
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
