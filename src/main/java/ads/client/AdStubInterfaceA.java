package ads.client;

import android.os.IInterface;

/**
 * Declares nothing beyond IInterface; serves as a type marker for stubs.
 */
public interface AdStubInterfaceA extends IInterface {
}
