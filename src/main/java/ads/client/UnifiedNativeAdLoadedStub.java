/*
 * Receives a unified native ad over a binder call and copies its headline, body, call to action,
 * advertiser, rating, store, price and ad-choices content into a UnifiedNativeAdMapper. It then
 * hands the mapper to the mediation bridge and tells the adapter listener that the ad loaded. Each
 * field comes from its own synchronous transaction on the remote ad. Images, icon and video
 * controller come from a UnifiedNativeAdHolder built around the same proxy.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import adapter.AdLoaderListener;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.ads.mediation.admob.AdMobAdapter;
import common.ParcelWriter;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;
import media.NativeVideoController;
import mediation.AdMediationListener;

/**
 * Binder stub for the unified-native-ad-loaded listener interface. Its callback supplies the
 * mediation listener and the adapter used once an ad arrives.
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
            Object adChoicesContent = null;
            UnifiedNativeAdProxy adProxy;
            if (binder == null) {
                adProxy = null;
            } else {
                // A binder from the same process returns its local UnifiedNativeAdProxy directly.
                // Otherwise a new proxy is built around the remote binder, and a null binder
                // leaves the proxy null.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                adProxy = localInterface instanceof UnifiedNativeAdProxy ? (UnifiedNativeAdProxy) localInterface
                        : new UnifiedNativeAdProxy(binder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd", 0);
            }
            ParcelHelper.checkNoExtraData(data);
            UnifiedNativeAdHolder holder = new UnifiedNativeAdHolder(adProxy);
            AdLoaderListener listener = this.callback;
            // A fresh empty Bundle becomes the mapper's extras; nothing below adds to it.
            UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
            mapper.extras = new Bundle();
            UnifiedNativeAdProxy ad = holder.ad;
            String headline;
            try {
                // Codes 2, 4, 6, 7, 8, 9, 10 and 19 each fetch one field through a separate
                // synchronous call. A RemoteException logs and leaves just that field null, so the
                // later fields are still fetched.
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 2);
                headline = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                headline = null;
            }
            mapper.headline = headline;
            mapper.images = holder.images;
            String body;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 4);
                body = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                body = null;
            }
            mapper.body = body;
            mapper.icon = holder.icon;
            String callToAction;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 6);
                callToAction = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                callToAction = null;
            }
            mapper.callToAction = callToAction;
            String advertiser;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 7);
                advertiser = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                advertiser = null;
            }
            mapper.advertiser = advertiser;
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
            mapper.starRating = rating;
            String store;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 9);
                store = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                store = null;
            }
            mapper.store = store;
            String price;
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 10);
                price = response.readString();
                response.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
                price = null;
            }
            mapper.price = price;
            // A null wrapper, or a failed call, leaves adChoicesContent null on the mapper.
            try {
                Parcel response = ad.transactAndReadReply(ad.obtainRequest(), 19);
                ObjectWrapper wrapper = ObjectWrapperUtil.asInterface(response.readStrongBinder());
                response.recycle();
                if (wrapper != null) {
                    adChoicesContent = ObjectWrapperUtil.unwrap(wrapper);
                }
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
            }
            mapper.adChoicesContent = adChoicesContent;
            // Both override flags are set for every ad, whatever the remote ad reports.
            mapper.overrideImpressionRecording = true;
            mapper.overrideClickHandling = true;
            NativeVideoController videoController = holder.videoController;
            try {
                // getVideoController is called twice. The holder's controller is bound only when
                // it returns non-null; it is still set on the mapper, unbound, when the result is
                // null or the call fails.
                if (ad.getVideoController() != null) {
                    videoController.bind(ad.getVideoController());
                }
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("Exception occurred while getting video controller", e);
            }
            mapper.videoController = videoController;
            // The listener's mediationListener must be an AdMediationState and its adapter an
            // AbstractAdViewAdapter, or these casts throw ClassCastException inside the binder
            // call.
            AdMediationListener mediationListener = (AdMediationListener) listener.mediationListener;
            AbstractAdViewAdapter adapter = (AbstractAdViewAdapter) listener.adapter;
            AdMediationState bridge = (AdMediationState) mediationListener;
            ParcelWriter.ensureMainThread();
            AdLog.logInfo("Adapter called onAdLoaded.");
            // The mapper is stored on the bridge before onAdLoaded fires, so code that reacts to
            // that callback can already read items.
            bridge.items = mapper;
            if (!(adapter instanceof AdMobAdapter)) {
                Object lock = new Object();
                new AdapterVideoState();
                synchronized (lock) {}
            }
            // A failing onAdLoaded is only logged. The reply still gets writeNoException, and the
            // method reports code 1 as handled.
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
