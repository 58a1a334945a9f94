/*
 * Serves two unrelated roles through two untyped fields, target and argument. As a ValueProvider
 * it reads one flag's value from SharedPreferences; as an EventSelectionListener it forwards a
 * result's error parcel over a binder. Each method casts the fields to the types it expects, so
 * the object must be built with the matching constructor.
 */
package ads.client;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;

import schedule.EventSelectionListener;
import ads.internal.AdErrorParcel;
import model.AdResult;

public final class PreferenceReader implements EventSelectionListener, ValueProvider
{
	public final Object argument;
	public final Object target;

	/**
	 * Use this constructor for provide(). The entry must also be a FlagValue, since provide()
	 * casts it to one.
	 */
	public PreferenceReader(PreferenceStore store, FlagRegistry entry)
	{
		this.target = store;
		this.argument = entry;
	}

	public PreferenceReader(SplitStrategy host)
	{
		NoneCharMatcherImpl instance = NoneCharMatcherImpl.INSTANCE;
		this.argument = host;
		this.target = instance;
	}

	/**
	 * Use this constructor for onEventSelected(), which casts target to MediationCallbackProxy.
	 */
	public PreferenceReader(MediationCallbackProxy callback,
							MediationAdapterListener adapterListener)
	{
		this.target = callback;
		this.argument = adapterListener;
	}

	@Override
	public final void onEventSelected(AdResult result)
	{
		try
		{
			MediationCallbackProxy callback = (MediationCallbackProxy) this.target;
			AdErrorParcel errorParcel = result.getErrorParcel();
			Parcel parcel = callback.obtainRequest();
			ParcelHelper.writeParcelable(parcel, errorParcel);
			// The error parcel goes into a fresh request and is sent as oneway code 3. A
			// RemoteException is only logged, so the caller never sees the failure.
			callback.transactOneway(parcel, 3);
		}

		catch (RemoteException exception)
		{
			AdLog.logErrorWithThrowable("", exception);
		}
	}

	@Override
	public final Object provide()
	{
		PreferenceStore store = (PreferenceStore) this.target;
		FlagRegistry registry = (FlagRegistry) this.argument;
		// Values are looked up by the flag's name; when the key is absent, entry.value is returned
		// as the default.
		SharedPreferences preferences = store.sharedPreferences;
		FlagValue entry = (FlagValue) registry;

		Object obj;
		// entry.category picks the getter: 0 boolean, 1 int, 2 long, 3 float, anything else string.
		// defaultValue must be of that type and non-null for the numeric and boolean cases, or the
		// cast or unboxing throws.
		switch (entry.category)
		{
			case 0:
				obj = Boolean.valueOf(preferences.getBoolean(entry.name, (Boolean) entry.value));
				break;

			case 1:
				obj = Integer.valueOf(preferences.getInt(entry.name, (Integer) entry.value));
				break;

			case 2:
				obj = Long.valueOf(preferences.getLong(entry.name, (Long) entry.value));
				break;

			case 3:
				obj = Float.valueOf(preferences.getFloat(entry.name, (Float) entry.value));
				break;

			default:
				obj = preferences.getString(entry.name, (String) entry.value);
				break;
		}

		return obj;
	}
}
