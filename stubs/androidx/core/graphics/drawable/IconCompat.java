// Stand-in for androidx.core.graphics.drawable.IconCompat: the bitmap icon kinds.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Parcelable;

public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    /** 1 bitmap, 5 adaptive bitmap, -1 a platform Icon in obj1. */
    public int type;
    public Object obj1;
    public byte[] data;
    public Parcelable parcelable;
    public int int1;
    public int int2;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = DEFAULT_TINT_MODE;
    public String tintModeStr;

    public IconCompat(int type) {
        this.type = type;
    }

    /** The bitmap itself (no adaptive mask in this stand-in). */
    public static Bitmap createLegacyIconFromAdaptiveIcon(Bitmap bitmap, boolean addShadow) {
        // The library draws a new, smaller masked bitmap; here addShadow is ignored too.
        return bitmap;
    }

    public Icon toIcon(Context context) {
        Icon icon;
        switch (type) {
            case -1:
                return (Icon) obj1;
            case 5:
                icon = Icon.createWithAdaptiveBitmap((Bitmap) obj1);
                break;
            // Any other type is taken as a bitmap in obj1; the library also builds resource, data
            // and URI icons.
            default:
                icon = Icon.createWithBitmap((Bitmap) obj1);
                break;
        }
        if (tintList != null) {
            icon.setTintList(tintList);
        }
        if (tintMode != DEFAULT_TINT_MODE) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }
}
