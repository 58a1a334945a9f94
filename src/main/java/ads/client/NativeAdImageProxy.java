/*
 * Client-side NativeAdImage that turns each getter into one synchronous binder call on the image
 * descriptor. Each read must match the type the remote side writes: an int for width and height, a
 * double for scale, a parcelable Uri, and a strong binder for the drawable wrapper.
 */
package ads.client;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;

/**
 * Each getter sends an empty request with its own code: 1 drawable, 2 uri, 3 scale, 4 width, 5
 * height. The reply is recycled after the single read. These codes must match the remote side.
 */
public final class NativeAdImageProxy extends BinderProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }

    @Override
    public final int getHeight() throws RemoteException {
        // A RemoteException from the call propagates to the caller; NativeAdImageData catches it
        // and falls back to -1.
        Parcel transactAndReadReply = transactAndReadReply(obtainRequest(), 5);
        int readInt = transactAndReadReply.readInt();
        transactAndReadReply.recycle();
        return readInt;
    }

    @Override
    public final Uri getUri() throws RemoteException {
        Parcel transactAndReadReply = transactAndReadReply(obtainRequest(), 2);
        Uri uri = (Uri) ParcelHelper.readParcelable(transactAndReadReply, Uri.CREATOR);
        transactAndReadReply.recycle();
        return uri;
    }

    @Override
    public final ObjectWrapper getDrawableWrapper() throws RemoteException {
        Parcel transactAndReadReply = transactAndReadReply(obtainRequest(), 1);
        ObjectWrapper asInterface = ObjectWrapperUtil.asInterface(transactAndReadReply.readStrongBinder());
        transactAndReadReply.recycle();
        return asInterface;
    }

    @Override
    public final double getScale() throws RemoteException {
        // If this call throws, NativeAdImageData falls back to a scale of 1.0.
        Parcel transactAndReadReply = transactAndReadReply(obtainRequest(), 3);
        double readDouble = transactAndReadReply.readDouble();
        transactAndReadReply.recycle();
        return readDouble;
    }

    @Override
    public final int getWidth() throws RemoteException {
        // Same shape as getHeight, but with code 4; swapping the codes would swap width and
        // height.
        Parcel transactAndReadReply = transactAndReadReply(obtainRequest(), 4);
        int readInt = transactAndReadReply.readInt();
        transactAndReadReply.recycle();
        return readInt;
    }
}
