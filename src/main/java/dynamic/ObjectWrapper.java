package dynamic;

import android.os.IInterface;

/**
 * Binder interface of an object wrapper, passed where a remote call takes an object.
 */
public interface ObjectWrapper extends IInterface {
}
