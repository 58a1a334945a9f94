/*
 * Binder interface pairing a boolean access check with delivery of a wrapped result.
 */
package aidl;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface RemoteCallback extends IInterface {
    boolean checkAccess(ObjectWrapper packageName, String deviceName, String authTokenType);
    void deliverResult(ObjectWrapper result);
}
