/*
 * A snapshot of a NativeAdImage taken at construction. Five remote reads fill final fields, so
 * later use makes no further calls. The drawable is unwrapped from the returned ObjectWrapper.
 */
package ads.client;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;

public final class NativeAdImageData {
    public final NativeAdImage image;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    /**
     * Each remote read is independent. A failed read is logged and falls back: drawable and uri to
     * null, scale to 1.0, width and height to -1.
     */
    public NativeAdImageData(NativeAdImage nativeAdImage) {
        Drawable drawable;
        this.image = nativeAdImage;
        Uri uri = null;
        try {
            ObjectWrapper drawableWrapper = this.image.getDrawableWrapper();
            // A null wrapper gives a null drawable without calling unwrap.
            if (drawableWrapper != null) {
                // The unwrapped object must be a Drawable; otherwise the cast throws
                // ClassCastException, and that exception is not caught here.
                drawable = (Drawable) ObjectWrapperUtil.unwrap(drawableWrapper);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
            drawable = null;
        }
        this.drawable = drawable;
        try {
            uri = this.image.getUri();
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
        }
        this.uri = uri;
        double scale = 1.0d;
        try {
            scale = this.image.getScale();
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
        }
        this.scale = scale;
        int height = -1;
        int width = -1;
        // Width is read before height, and each can fail on its own; for example, width 320 with
        // height -1.
        try {
            width = this.image.getWidth();
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
        }
        this.width = width;
        try {
            height = this.image.getHeight();
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
        }
        // height holds the value returned by getHeight, or -1 if that call failed.
        this.height = height;
    }
}
