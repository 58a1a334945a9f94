package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import adapter.AdLoaderListener;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.a_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import common.ParcelWriter;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;
import media.NativeVideoController;
import schedule.AdMediationListener;

/**
 * Binder stub that takes a loaded unified native ad from the remote side, fills a mapper from it
 * and hands the mapper to the mediation bridge.
 */
public final class UnifiedNativeAdLoadedStub extends BinderStub implements UnifiedNativeAdLoadedListener {
    public final AdLoaderListener callback;

    public UnifiedNativeAdLoadedStub(AdLoaderListener callback) {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
        this.callback = callback;
    }

    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply) {
        boolean handled = false;
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            Object wrappedObject = null;
            UnifiedNativeAdProxy adProxy;
            if (binder == null) {
                adProxy = null;
            } else {
                // Reuses a same-process implementation if the binder offers one; otherwise wraps
                // the binder in a proxy for cross-process calls.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                adProxy = localInterface instanceof UnifiedNativeAdProxy ? (UnifiedNativeAdProxy) localInterface
                        : new UnifiedNativeAdProxy(binder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd", 0);
            }
            // Runs after the single binder read and before any outgoing call on the ad.
            ParcelHelper.checkNoExtraData(data);
            UnifiedNativeAdHolder holder = new UnifiedNativeAdHolder(adProxy);
            AdLoaderListener listener = this.callback;
            a_2 mapper = new a_2();
            mapper.l = new Bundle();
            UnifiedNativeAdProxy ad = holder.ad;
            String headline;
            // Each field comes from its own transaction. A RemoteException is logged and leaves
            // only that field null, so one failure never stops the remaining fields from loading.
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 2);
                headline = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                headline = null;
            }
            mapper.a = headline;
            mapper.b = holder.images;
            String body;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 4);
                body = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                body = null;
            }
            mapper.c = body;
            mapper.d = holder.icon;
            String callToAction;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 6);
                callToAction = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                callToAction = null;
            }
            mapper.e = callToAction;
            String advertiser;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 7);
                advertiser = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                advertiser = null;
            }
            mapper.f = advertiser;
            Double rating;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 8);
                double readDouble = response.readDouble();
                response.recycle();
                // -1.0 means the value is not set
                if (readDouble != -1.0) {
                    rating = readDouble;
                } else {
                    rating = null;
                }
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                rating = null;
            }
            mapper.g = rating;
            String store;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 9);
                store = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                store = null;
            }
            mapper.h = store;
            String price;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 10);
                price = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                price = null;
            }
            mapper.i = price;
            // A null wrapper, or a failed call, leaves wrappedObject null on the mapper.
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 19);
                ObjectWrapper wrapper = ObjectWrapperUtil.asInterface(response.readStrongBinder());
                response.recycle();
                if (wrapper != null) {
                    wrappedObject = ObjectWrapperUtil.unwrap(wrapper);
                }
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
            }
            mapper.k = wrappedObject;
            mapper.m = true;
            mapper.n = true;
            NativeVideoController videoController = holder.videoController;
            // Binds only when the ad reports a controller. On failure the holder's unbound
            // controller is still placed on the mapper.
            try {
                if (ad.getVideoController() != null) {
                    videoController.bind(ad.getVideoController());
                }
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("Exception occurred while getting video controller", e);
            }
            mapper.j = videoController;
            AdMediationListener mediationListener = (AdMediationListener) listener.mediationListener;
            AbstractAdViewAdapter adapter = (AbstractAdViewAdapter) listener.adapter;
            AdMediationState bridge = (AdMediationState) mediationListener;
            // Must run on the main thread. The mapper is stored on the bridge before onAdLoaded
            // fires, so the listener can read it there.
            ParcelWriter.ensureMainThread();
            AdLog.logInfo("Adapter called onAdLoaded.");
            bridge.items = mapper;
            if (!(adapter instanceof AdMobAdapter)) {
                Object lock = new Object();
                new AdapterVideoState();
                synchronized (lock) {}
            }
            // A failed onAdLoaded is only logged; the reply below still reports success.
            try {
                ((MediationAdapterListener) bridge.target).onAdLoaded();
            } catch (RemoteException e) {
                AdLog.logException(e);
            }
            reply.writeNoException();
            handled = true;
        }
        return handled;
    }
}
