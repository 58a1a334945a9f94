/*
 * Service-side end of the mediation listener interface and the receiving counterpart of
 * MediationListenerProxy. Incoming transactions reach onTransactInternal, which reads each code's
 * arguments in the order the proxy writes them. For the forwarded codes it either calls the
 * matching callback or builds the handler transaction itself. Each forwarded event writes the
 * wrapped adapter first in a request from the handler proxy and sends it with transactOneway, and
 * nothing is forwarded while the handler is null. Unknown codes return false, and every known code
 * gets an empty reply with no exception.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import dynamic.ObjectWrapperUtil;
import ads.internal.AdErrorParcel;
import mediation.MediationAdapter;
import app.ipc.BinderUtils;

/**
 * Receives mediation callbacks over Binder. The ones it handles are relayed to the handler (the
 * rewarded video ad listener), together with a fresh wrapper around the adapter.
 */
public final class MediationListenerStub extends BinderStub implements MediationAdapterListener {

    /**
     * Wrapped in an ObjectWrapperUtil and written as the first argument of every handler
     * transaction; no method of it is called here.
     */
    public final MediationAdapter listener;

    /**
     * May be null, in which case every event is still read but none is forwarded.
     */
    public final MediationRewardedVideoAdListener handler;

    /**
     * Attaching under the listener descriptor lets asInterface, when run in this process on this
     * object's binder, return the object itself instead of a proxy.
     */
    public MediationListenerStub(MediationAdapter listener, MediationRewardedVideoAdListener handler) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * Returns null for a null binder and the local object when queryLocalInterface finds a
     * MediationAdapterListener; otherwise it returns a MediationListenerProxy that sends each
     * callback to the remote binder.
     */
    public static MediationAdapterListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        if (iInterface instanceof MediationAdapterListener) {
            return (MediationAdapterListener) iInterface;
        }
        return new MediationListenerProxy(iBinder);
    }

    /**
     * Reached through BinderStub.onTransact after the interface token has been checked, so the
     * parcel is positioned at the first argument. Each case reads its arguments before calling
     * checkNoExtraData; known codes return true and unknown codes return false.
     */
    @Override
    public final boolean onTransactInternal(int code, Parcel parcel, Parcel reply)
            throws RemoteException {
        MediationAdapter adapter = this.listener;
        MediationRewardedVideoAdListener handler = this.handler;
        // Forwarded codes and the handler codes they become: 1 loaded to 8, 2 opened to 6, 3
        // failed to 9, 5 closed to 4, 6 left application to 3, 13 to 5, 16 reward to 7, and 18 to
        // 11.
        switch (code) {
            default: {
                return false;
            }
            case 1: {
                this.onAdLoaded();
                break;
            }
            case 2: {
                this.onAdOpened();
                break;
            }
            case 3: {
                // The int error code is the only argument, and it is forwarded after the wrapped
                // adapter.
                int errorCode = parcel.readInt();
                ParcelHelper.checkNoExtraData(parcel);
                this.onAdFailedToLoad(errorCode);
                break;
            }
            case 5: {
                this.onAdClosed();
                break;
            }
            case 7: {
                // The binder may be null, so it is only queried when present; reading it consumes
                // the argument before the check.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                }
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 6: {
                this.onAdLeftApplication();
                break;
            }
            case 8: {
                break;
            }
            case 9: {
                // Name and then info, the order the proxy's onAppEvent writes them.
                parcel.readString();
                parcel.readString();
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 10: {
                // Layout of the proxy's template-ad callback: a binder that may be null, then a
                // string.
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    if (iInterface instanceof CustomTemplateAd) {
                        CustomTemplateAd customTemplateAd = (CustomTemplateAd) iInterface;
                    }
                }
                parcel.readString();
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 12: {
                parcel.readString();
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 16: {
                // A null binder gives a null item. A same-process object that implements
                // RewardItem is used directly, and any other binder gets a RewardItemProxy.
                IBinder binder = parcel.readStrongBinder();
                RewardItem item;
                if (binder == null) {
                    item = null;
                } else {
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    item = iInterface instanceof RewardItem ? (RewardItem) iInterface
                            : new RewardItemProxy(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);
                }
                ParcelHelper.checkNoExtraData(parcel);
                if (handler != null) {
                    ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(adapter);
                    // A same-process reward item is read through its binder as a remote one is.
                    // Without an item the reward is relayed with no type and no amount.
                    String rewardType = null;
                    int rewardAmount = 0;
                    if (binder != null) {
                        RewardItemProxy rewardItem = item instanceof RewardItemProxy
                                ? (RewardItemProxy) item
                                : new RewardItemProxy(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);

                        // Reward code 1 returns the type string and code 2 returns the amount.
                        // Each reply is recycled after its one read, and a RemoteException from
                        // either call propagates out of onTransactInternal.
                        Parcel typeReply = rewardItem.transactAndReadReply(rewardItem.obtainRequest(), 1);
                        rewardType = typeReply.readString();
                        typeReply.recycle();

                        Parcel amountReply = rewardItem.transactAndReadReply(rewardItem.obtainRequest(), 2);
                        rewardAmount = amountReply.readInt();
                        amountReply.recycle();
                    }

                    // For example, type "coins" with amount 10 becomes RewardItemParcel("coins",
                    // 10), and a missing item becomes RewardItemParcel(null, 0).
                    RewardItemParcel rewardItemParcel = new RewardItemParcel(rewardType, rewardAmount);

                    // The handler must be a proxy, or this cast fails.
                    MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
                    Parcel request = handlerProxy.obtainRequest();
                    BinderUtils.writeBinder(request, objectWrapper);
                    // Handler code 7 expects the wrapped adapter first and then the reward item parcel.
                    ParcelHelper.writeParcelable(request, rewardItemParcel);
                    // transactOneway waits for the handler's reply and rethrows any exception it
                    // carries, so a handler failure also ends this incoming transaction.
                    handlerProxy.transactOneway(request, 7);
                }
                break;
            }
            case 14: {
                // Reads a RewardItemParcel through ParcelHelper with its CREATOR, consuming the
                // argument before the check.
                RewardItemParcel rewardItemParcel = (RewardItemParcel) ParcelHelper.readParcelable(parcel, RewardItemParcel.CREATOR);
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            // Codes 13 and 18 read no arguments and forward only the wrapped adapter, as handler
            // codes 5 and 11.
            case 13: {
                if (handler != null) {
                    ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(adapter);
                    MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
                    Parcel request = handlerProxy.obtainRequest();
                    BinderUtils.writeBinder(request, objectWrapper);
                    handlerProxy.transactOneway(request, 5);
                }
                break;
            }
            case 18: {
                if (handler != null) {
                    ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(adapter);
                    MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
                    Parcel request = handlerProxy.obtainRequest();
                    BinderUtils.writeBinder(request, objectWrapper);
                    handlerProxy.transactOneway(request, 11);
                }
                break;
            }
            case 23: {
                // Same AdErrorParcel layout that the proxy's onAdFailedToLoadWithError writes
                // under this code.
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelHelper.readParcelable(parcel, AdErrorParcel.CREATOR);
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            // Codes 11, 15, 4 and 20 read nothing and only receive the empty reply.
            case 11: {
                break;
            }
            case 15: {
                break;
            }
            case 17: {
                // A single int is the whole argument list for code 17.
                parcel.readInt();
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 21: {
                parcel.readString();
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 22: {
                // Same layout the proxy's onAdFailedToLoadWithMessage writes: the int code before
                // the message.
                parcel.readInt();
                parcel.readString();
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 4: {
                break;
            }
            case 24: {
                // Read the same way as code 23.
                AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelHelper.readParcelable(parcel, AdErrorParcel.CREATOR);
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 19: {
                // A Bundle read through ParcelHelper with the platform's Bundle.CREATOR.
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ParcelHelper.checkNoExtraData(parcel);
                break;
            }
            case 20: {
                break;
            }
        }
        // Written for every known code, forwarded or not, so the sender's readException finds no
        // exception in the reply.
        reply.writeNoException();
        return true;
    }

    /**
     * Impressions, app events, error parcels, failure texts and template ads are received but not
     * forwarded.
     */
    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAppEvent(String name, String info) {
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        // Sends handler code 8 with only the wrapped adapter; incoming code 1 lands here.
        MediationRewardedVideoAdListener handler = this.handler;
        if (handler != null) {
            ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(this.listener);
            MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
            Parcel request = handlerProxy.obtainRequest();
            BinderUtils.writeBinder(request, objectWrapper);
            handlerProxy.transactOneway(request, 8);
        }
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        // Handler code 6 with only the wrapped adapter; reached from incoming code 2.
        MediationRewardedVideoAdListener handler = this.handler;
        if (handler != null) {
            ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(this.listener);
            MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
            Parcel request = handlerProxy.obtainRequest();
            BinderUtils.writeBinder(request, objectWrapper);
            handlerProxy.transactOneway(request, 6);
        }
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel adErrorParcel) {
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        // Handler code 4 with the wrapped adapter; reached from incoming code 5.
        MediationRewardedVideoAdListener handler = this.handler;
        if (handler != null) {
            ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(this.listener);
            MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
            Parcel request = handlerProxy.obtainRequest();
            BinderUtils.writeBinder(request, objectWrapper);
            handlerProxy.transactOneway(request, 4);
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        // Handler code 9 takes the wrapped adapter followed by the error code, so an incoming code
        // 3 carrying error 2 leaves as code 9 with the adapter and then 2.
        MediationRewardedVideoAdListener handler = this.handler;
        if (handler != null) {
            ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(this.listener);
            MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
            Parcel request = handlerProxy.obtainRequest();
            BinderUtils.writeBinder(request, objectWrapper);
            request.writeInt(errorCode);
            handlerProxy.transactOneway(request, 9);
        }
    }

    @Override
    public final void onAdFailedToLoadWithMessage(String message, int errorCode) {
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        // Handler code 3 with the wrapped adapter; reached from incoming code 6.
        MediationRewardedVideoAdListener handler = this.handler;
        if (handler != null) {
            ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(this.listener);
            MediationRewardedVideoAdListenerProxy handlerProxy = (MediationRewardedVideoAdListenerProxy) handler;
            Parcel request = handlerProxy.obtainRequest();
            BinderUtils.writeBinder(request, objectWrapper);
            handlerProxy.transactOneway(request, 3);
        }
    }

    @Override
    public final void onNativeTemplateAdReady(CustomTemplateAd customTemplateAd, String string) {
    }
}
