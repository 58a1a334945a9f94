/*
 * Remote service stub for the adapter creator descriptor, with no methods of its own.
 */
package ads.client;

import app.ipc.RemoteServiceStub;

public final class AdapterCreatorStub extends RemoteServiceStub {
    public AdapterCreatorStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator", 0);
    }
}
