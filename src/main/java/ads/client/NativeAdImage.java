/*
 * Binder interface for a native ad image: a wrapped drawable, its uri, scale, width and height.
 * Each getter may throw RemoteException.
 */
package ads.client;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface NativeAdImage extends IInterface {
    ObjectWrapper getDrawableWrapper() throws RemoteException;

    int getWidth() throws RemoteException;

    double getScale() throws RemoteException;

    Uri getUri() throws RemoteException;

    int getHeight() throws RemoteException;
}
