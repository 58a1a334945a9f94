/*
 * Pairs a MediationCallbackProxy owner with an index. The index only chooses a switch branch, and
 * case 0 and the default branch run identical steps, so every index sends the same transaction.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import schedule.EventSelectionListener;
import ads.internal.AdErrorParcel;
import model.AdResult;

/**
 * Forwards a selected AdResult to the owner as an error parcel over oneway transaction 3.
 */
public final class ResponseCallback implements EventSelectionListener
{
	/**
	 * Picks the switch branch in onEventSelected; any value other than 0 takes the default branch.
	 */
	public final int index;

	public final MediationCallbackProxy owner;

	public ResponseCallback(MediationCallbackProxy owner, int index)
	{
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final void onEventSelected(AdResult result)
	{
		switch (this.index)
		{
		case 0:
			try
			{
				AdErrorParcel errorParcel = result.getErrorParcel();
				Parcel parcel = this.owner.obtainRequest();
				ParcelHelper.writeParcelable(parcel, errorParcel);
				// The call is oneway, so no reply is read. A RemoteException is logged with an
				// empty message and swallowed, and the method returns normally.
				this.owner.transactOneway(parcel, 3);
			}
			catch (RemoteException exception)
			{
				AdLog.logErrorWithThrowable("", exception);
			}

			return;

		default:
			try
			{
				AdErrorParcel errorParcel = result.getErrorParcel();
				Parcel parcel = this.owner.obtainRequest();
				ParcelHelper.writeParcelable(parcel, errorParcel);
				this.owner.transactOneway(parcel, 3);
			}
			catch (RemoteException exception)
			{
				AdLog.logErrorWithThrowable("", exception);
			}

			return;
		}
	}
}
