/*
 * Holds one callback target and forwards ad load failures to it. The constructor used sets type,
 * and type decides what target, items and cache hold. onEventSelected switches on type: 2, 3 and 4
 * send the error parcel to an interstitial, banner or rewarded callback proxy, and every other
 * type reports the failure to a MediationAdapterListener. The type 0 constructor makes remote
 * calls up front, storing a text reply in cache and the returned images in items.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import adapter.AdLoaderListener;
import mediation.AdFailureListener;
import mediation.AdMediationListener;
import mediation.AdResultListener;
import schedule.EventSelectionListener;
import mediation.MediationAdapter;
import model.AdResult;
import common.ParcelWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdMediationState implements AdResultListener, AdFailureListener, AdMediationListener, EventSelectionListener {
    // Selects which kind of target this instance forwards to.
    public final int type;
    /**
     * Holds an ArrayList for types 0 and 5, the caller's object for the four-argument constructor,
     * the second AdLoaderListener for type 6, and null for type 1.
     */
    public Object items;
    /**
     * The object that failures are forwarded to. Its runtime class must match what onEventSelected
     * casts it to for this instance's type.
     */
    public final Object target;
    /**
     * Holds a String for type 0, an ArrayList for type 5 and a BinderStub for the four-argument
     * constructor. It is null for types 1 and 6 until getOrCreateContextLoader stores a loader.
     */
    public Object cache;

    /**
     * Type 5: all three fields start as empty lists.
     */
    public AdMediationState() {
        this.type = 5;
        this.items = new ArrayList();
        this.target = new ArrayList();
        this.cache = new ArrayList();
    }

    // Lazily creates the loader under the instance lock.
    public static AdContextLoader getOrCreateContextLoader(AdMediationState state, CustomTemplateAd templateAd) {
        // cache must be null or already an AdContextLoader, or the cast throws ClassCastException.
        // Only the first call's templateAd is used; later calls return the stored loader.
        AdContextLoader loader;
        synchronized (state) {
            loader = (AdContextLoader) state.cache;
            if (loader == null) {
                loader = new AdContextLoader(templateAd);
                state.cache = loader;
            }
        }
        return loader;
    }

    @Override
    public final void onEventSelected(AdResult adResult) {
        // Types 2, 3 and 4 forward the error parcel to their proxy with code 4. Every other
        // type goes to the default branch. A RemoteException is logged and never reaches the
        // caller.
        int mode = this.type;
        Object proxy = this.target;
        switch (mode) {
            case 2:
                try {
                    InterstitialCallbackProxy interstitialCallbackProxy = (InterstitialCallbackProxy) proxy;
                    Parcel request = interstitialCallbackProxy.obtainRequest();
                    ParcelHelper.writeParcelable(request, adResult.getErrorParcel());
                    interstitialCallbackProxy.transactOneway(request, 4);
                    return;
                } catch (RemoteException e) {
                    AdLog.logErrorWithThrowable("", e);
                    return;
                }
            case 3:
                try {
                    BannerCallbackProxy bannerCallbackProxy = (BannerCallbackProxy) proxy;
                    Parcel request = bannerCallbackProxy.obtainRequest();
                    ParcelHelper.writeParcelable(request, adResult.getErrorParcel());
                    bannerCallbackProxy.transactOneway(request, 4);
                    return;
                } catch (RemoteException e) {
                    AdLog.logErrorWithThrowable("", e);
                    return;
                }
            case 4:
                try {
                    RewardedCallbackProxy rewardedCallbackProxy = (RewardedCallbackProxy) proxy;
                    Parcel request = rewardedCallbackProxy.obtainRequest();
                    ParcelHelper.writeParcelable(request, adResult.getErrorParcel());
                    rewardedCallbackProxy.transactOneway(request, 4);
                    return;
                } catch (RemoteException e) {
                    AdLog.logErrorWithThrowable("", e);
                    return;
                }
            default:
                try {
                    // The default branch needs target to be a MediationAdapterListener, and items,
                    // when set, a MediationAdapter (type 1 keeps none, so its log names no adapter).
                    // A ClassCastException from a mismatch is not caught here.
                    String canonicalName = this.items == null ? "" : ((MediationAdapter) this.items).getClass().getCanonicalName();
                    int errorCode = adResult.errorCode;
                    String errorMessage = adResult.errorMessage;
                    // For example, errorCode 3 logs "...ErrorCode = 3. ErrorMessage = ..." at
                    // debug level, so it appears only when debug is enabled for the tag.
                    AdLog.logInfo(canonicalName + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + adResult.errorDomain);
                    // The cast comes after logging, so a mismatched target still produces the log
                    // line before the ClassCastException.
                    MediationAdapterListener mediationAdapterListener = (MediationAdapterListener) proxy;
                    // The listener receives three calls in this order: the error parcel, then the
                    // message with the code, then the code alone. A RemoteException from any of
                    // them skips the rest.
                    mediationAdapterListener.onAdFailedToLoadWithError(adResult.getErrorParcel());
                    mediationAdapterListener.onAdFailedToLoadWithMessage(errorMessage, errorCode);
                    mediationAdapterListener.onAdFailedToLoad(errorCode);
                    return;
                } catch (RemoteException e) {
                    AdLog.logErrorWithThrowable("", e);
                    return;
                }
        }
    }

    /**
     * Only the error parcel is forwarded. A remote failure is logged at warning level and
     * swallowed. The next two methods behave the same way.
     */
    public final void notifyAdFailedToLoad(AdResult adResult) {
        // The thread check runs before anything is logged or forwarded, and target must be a
        // MediationAdapterListener.
        ParcelWriter.ensureMainThread();
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + adResult.errorCode + ". ErrorMessage: " + adResult.errorMessage + ". ErrorDomain: " + adResult.errorDomain);
        try {
            ((MediationAdapterListener) this.target).onAdFailedToLoadWithError(adResult.getErrorParcel());
        } catch (RemoteException e) {
            AdLog.logException(e);
        }
    }

    public final void notifyAdFailedToLoadAgain(AdResult adResult) {
        ParcelWriter.ensureMainThread();
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + adResult.errorCode + ". ErrorMessage: " + adResult.errorMessage + ". ErrorDomain: " + adResult.errorDomain);
        try {
            ((MediationAdapterListener) this.target).onAdFailedToLoadWithError(adResult.getErrorParcel());
        } catch (RemoteException e) {
            AdLog.logException(e);
        }
    }

    public final void notifyAdFailedToLoadOnce(AdResult adResult) {
        ParcelWriter.ensureMainThread();
        AdLog.logInfo("Adapter called onAdFailedToLoad with error. ErrorCode: " + adResult.errorCode + ". ErrorMessage: " + adResult.errorMessage + ". ErrorDomain: " + adResult.errorDomain);
        try {
            ((MediationAdapterListener) this.target).onAdFailedToLoadWithError(adResult.getErrorParcel());
        } catch (RemoteException e) {
            AdLog.logException(e);
        }
    }

    /**
     * Stores its arguments as given. The caller's type picks the onEventSelected branch, so the
     * target must match it; for example, type 3 needs a BannerCallbackProxy.
     */
    public AdMediationState(BinderStub binderStub, IInterface iInterface, Object obj, int type) {
        this.type = type;
        this.cache = binderStub;
        this.target = iInterface;
        this.items = obj;
    }

    /**
     * Type 0 queries the native ad during construction. That costs two remote calls, plus five
     * more for each image, since each NativeAdImageData reads every property at once.
     */
    public AdMediationState(UnifiedNativeAdProxy nativeAdProxy) {
        this.type = 0;
        this.items = new ArrayList();
        this.target = nativeAdProxy;
        try {
            // Code 2 returns a string that becomes cache; if the call fails, cache is the empty
            // string.
            Parcel textReply = nativeAdProxy.transactAndReadReply(nativeAdProxy.obtainRequest(), 2);
            String text = textReply.readString();
            textReply.recycle();
            this.cache = text;
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
            this.cache = "";
        }
        try {
            // Code 3 returns a list. A failure is only logged, and items stays empty because no
            // image is added before this call succeeds.
            Parcel imagesReply = nativeAdProxy.transactAndReadReply(nativeAdProxy.obtainRequest(), 3);
            List images = imagesReply.readArrayList(ParcelHelper.classLoader);
            imagesReply.recycle();
            Iterator it = images.iterator();
            while (true) {
                // image is reset on each pass, so list entries that are not binders add nothing.
                Object image = null;
                if (!it.hasNext()) {
                    return;
                }
                Object next = it.next();
                if (next instanceof IBinder) {
                    IBinder iBinder = (IBinder) next;
                    if (iBinder != null) {
                        // A binder from this process yields its local object; any other binder is
                        // wrapped in a new NativeAdImageProxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof NativeAdImage) {
                            image = (NativeAdImage) queryLocalInterface;
                        } else {
                            image = new NativeAdImageProxy(iBinder);
                        }
                    }
                }
                if (image != null) {
                    ((List) this.items).add(new NativeAdImageData((NativeAdImage) image));
                }
            }
        } catch (RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
        }
    }

    /**
     * Type 1 keeps only the listener; items and cache stay null.
     */
    public AdMediationState(MediationAdapterListener mediationAdapterListener) {
        this.type = 1;
        this.target = mediationAdapterListener;
    }

    /**
     * Type 6 keeps the first listener as target and the second in items, and cache stays null.
     */
    public AdMediationState(AdLoaderListener adLoaderListener, AdLoaderListener otherAdLoaderListener) {
        this.type = 6;
        this.target = adLoaderListener;
        this.items = otherAdLoaderListener;
    }
}
