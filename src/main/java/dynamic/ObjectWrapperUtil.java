/*
 * Wraps any object in a binder under the IObjectWrapper descriptor so it can be passed through a
 * binder call, and unwraps it again. asInterface gives the local wrapper when the binder lives in
 * this process and a Proxy otherwise; unwrap recovers the object only from a local wrapper.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import ads.client.BinderProxy;
import app.ipc.RemoteServiceStub;

/**
 * Wraps an object in a binder. Only a wrapper made in this process can be unwrapped; a remote one
 * gives null.
 */
public final class ObjectWrapperUtil extends RemoteServiceStub implements ObjectWrapper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public ObjectWrapperUtil(Object wrapped) {
        super(DESCRIPTOR, 0);
        this.wrapped = wrapped;
    }

    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // queryLocalInterface returns the attached interface only for an in-process binder and
        // null for a remote one, which then gets a Proxy.
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapperUtil ? ((ObjectWrapperUtil) wrapper).wrapped : null;
    }

    static final class Proxy extends BinderProxy implements ObjectWrapper {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR, 0);
        }
    }
}
