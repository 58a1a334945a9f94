/*
 * Parcelable holding three ints and a string, written as a safe-parcel object. Its fields are
 * tagged 1, 2, 3 and 1000, in an order that differs from the constructor's parameter order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;
import remote.ParcelCreator;
import safeparcel.AbstractSafeParcelable;

public final class ParcelableConfig extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator(6);

	public final int flags;

	public final int primary;

	public final String text;

	public final int version;

	public ParcelableConfig(int primary, int flags, int version, String text)
	{
		this.primary = primary;
		this.flags = flags;
		this.text = text;
		this.version = version;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		// The parameter flags is unused; the value written as field 1 is this.flags. Each int goes
		// out as a header of size 4 followed by the raw int, so the order here is the wire order:
		// flags, text, version, then primary as 1000.
		int pos = ParcelWriter.beginObjectHeader(parcel, 20293);

		int value = this.flags;
		ParcelWriter.writeHeader(parcel, 1, 4);
		parcel.writeInt(value);

		final int field = 2;
		String text = this.text;
		ParcelWriter.writeString(parcel, field, text);

		final int flag = 3;
		value = this.version;
		ParcelWriter.writeHeader(parcel, flag, 4);
		parcel.writeInt(value);

		int field2 = 1000;
		int primary = this.primary;
		ParcelWriter.writeHeader(parcel, field2, 4);
		parcel.writeInt(primary);

		ParcelWriter.finishObjectHeader(parcel, pos);
	}
}
