/*
 * Drives the mediation listener stub with raw binder transactions and records, in a local Binder,
 * what its proxy forwards to the handler. Recorder logs every transaction code it receives. For
 * code 7 it also checks the interface token, reads past a strong binder and unparcels the reward
 * item. LocalRewardItem answers every call in-process, with the item's type for code 1 and amount
 * 5 for any other code, so the reward the stub relays can be compared field by field.
 */
package ads.client;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import model.AdResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Mediation callbacks reach the handler: a load failure, and a reward with or without its item. */
@RunWith(RobolectricTestRunner.class)
public class MediationRelayTest {
    private static final String LISTENER = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener";

    /** The handler's side: the codes it was sent, and the reward of each code-7 call. */
    static final class Recorder extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<RewardItemParcel> rewards = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            if (code == 7) {
                // enforceInterface consumes the token and fails on a mismatch, so the reads that
                // follow start at the right position.
                data.enforceInterface(new MediationRewardedVideoAdListenerProxy(this).descriptor);
                // The strong binder written ahead of the reward is read only to move past it.
                data.readStrongBinder();
                rewards.add((RewardItemParcel) ParcelHelper.readParcelable(data, RewardItemParcel.CREATOR));
            }
            reply.writeNoException();
            return true;
        }
    }

    /** A reward item living in this process. */
    static final class LocalRewardItem extends Binder implements RewardItem {
        LocalRewardItem() {
            // attachInterface makes queryLocalInterface with this descriptor return the object
            // itself rather than a proxy.
            attachInterface(this, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("coins");
            } else {
                reply.writeInt(5);
            }
            return true;
        }
    }

    @Test
    public void aLoadFailureReachesTheHandlerOfAListenerWithNoAdapter() {
        Recorder handler = new Recorder();
        new AdMediationState(new MediationListenerStub(null, new MediationRewardedVideoAdListenerProxy(handler))).onEventSelected(new AdResult(3, "No fill", "ads"));
        // With a null adapter, the load failure still reaches the handler once, as code 9, and no
        // other call is made.
        assertEquals(List.of(9), handler.codes);
    }

    @Test
    public void aRewardIsRelayedWithALocalItemOrWithNone() throws RemoteException {
        Recorder handler = new Recorder();
        MediationListenerStub stub = new MediationListenerStub(null, new MediationRewardedVideoAdListenerProxy(handler));
        // One pass sends a live item and the other a null binder. The null one must come through
        // as an empty reward with a null type and amount 0.
        for (IBinder item : new IBinder[] {new LocalRewardItem(), null}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(LISTENER);
            data.writeStrongBinder(item);
            // Rewinds the parcel so the stub reads from the interface token onward.
            data.setDataPosition(0);
            stub.transact(16, data, Parcel.obtain(), 0);
        }
        assertEquals(List.of(new RewardItemParcel("coins", 5), new RewardItemParcel(null, 0)), handler.rewards);
    }
}
