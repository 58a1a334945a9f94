package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import schedule.EventSelectionListener;
import ads.internal.AdResponseParcel;
import model.AdResult;

/**
 * Forwards a selected AdResult to the owner as a response parcel over oneway transaction 3.
 */
public final class ResponseCallback implements EventSelectionListener
{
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
		// Index 0 and any other index send the same transaction. A RemoteException is logged and
		// swallowed, never rethrown.
		switch (this.index)
		{
		case 0:
			try
			{
				AdResponseParcel response = result.getResponseParcel();
				Parcel parcel = this.owner.obtainRequest();
				ParcelHelper.writeParcelable(parcel, response);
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
				AdResponseParcel response = result.getResponseParcel();
				Parcel parcel = this.owner.obtainRequest();
				ParcelHelper.writeParcelable(parcel, response);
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
