/*
 * Passes the database name "rms_v01" to BaseOpenHelper when variant is 1, and "tms_v01" otherwise.
 */
package jalbetor;

import android.content.Context;

import dbhelper.BaseOpenHelper;

public final class TimetableOpenHelper extends BaseOpenHelper {
	
	public final int variant;
	
    public TimetableOpenHelper(final Context context, int var) {
        super(context, var == 1 ? "rms_v01" : "tms_v01");    
		this.variant = var;
	}
	
}
