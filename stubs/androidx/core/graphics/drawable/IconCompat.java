// Stand-in for androidx.core.graphics.drawable.IconCompat: the bitmap icon kinds, under its obfuscated names (a = type, b = object, c(Context) = toIcon).
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Parcelable;

public class IconCompat {
    /** DEFAULT_TINT_MODE. */
    public static final PorterDuff.Mode k = PorterDuff.Mode.SRC_IN;

    /** mType: 1 bitmap, 5 adaptive bitmap, -1 a platform Icon in b. */
    public int a;
    public Object b;
    public byte[] c;
    public Parcelable d;
    public int e;
    public int f;
    public ColorStateList g;
    public PorterDuff.Mode h = k;
    public String i;

    public IconCompat(int type) {
        a = type;
    }

    /** createLegacyIconFromAdaptiveIcon: the bitmap itself (no adaptive mask in this stand-in). */
    public static Bitmap a(Bitmap bitmap, boolean addShadow) {
        return bitmap;
    }

    /** toIcon(context). */
    public Icon c(Context context) {
        Icon icon;
        switch (a) {
            case -1:
                return (Icon) b;
            case 5:
                icon = Icon.createWithAdaptiveBitmap((Bitmap) b);
                break;
            default:
                icon = Icon.createWithBitmap((Bitmap) b);
                break;
        }
        if (g != null) {
            icon.setTintList(g);
        }
        if (h != k) {
            icon.setTintMode(h);
        }
        return icon;
    }
}
