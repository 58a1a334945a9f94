/*
 * Holds two process-wide AtomicReferences, contextRef and sessionRef, that start out null and are
 * shared by any code that reads or sets them.
 */
package ads.client;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class GlobalRefs
{
	public static final AtomicReference contextRef;
	public static final AtomicReference sessionRef;

	static
	{
		new AtomicBoolean();
		sessionRef = new AtomicReference();
		contextRef = new AtomicReference();
	}
}
