package ads.client;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import app.ipc.BinderUtils;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;
import ads.view.TemplateView;

public final class AdContextLoader {

    public final CustomTemplateAd adapter;

    /**
     * The adapter must be a CustomTemplateAdProxy, because every call below casts to it.
     */
    public AdContextLoader(CustomTemplateAd adapter) {
        this.adapter = adapter;
        Context context;
        try {
            // Code 9 returns a wrapped Context. A remote error or null result leaves context null.
            Parcel parcel0 = ((CustomTemplateAdProxy) adapter).transactAndReadReply(((CustomTemplateAdProxy) adapter).obtainRequest(), 9);
            ObjectWrapper wrapped = ObjectWrapperUtil.asInterface(parcel0.readStrongBinder());
            parcel0.recycle();
            context = (Context) ObjectWrapperUtil.unwrap(wrapped);
        } catch (NullPointerException | RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
            context = null;
        }
        // Without a Context no view is built and nothing is sent back.
        if (context != null) {
            TemplateView wrapper = new TemplateView(context);
            try {
                ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(wrapper);
                Parcel parcel0 = ((CustomTemplateAdProxy) this.adapter).obtainRequest();
                BinderUtils.writeBinder(parcel0, objectWrapper);
                // Code 10 passes the wrapped TemplateView to the remote ad. The int in the reply
                // is read and discarded.
                Parcel parcel1 = ((CustomTemplateAdProxy) this.adapter).transactAndReadReply(parcel0, 10);
                parcel1.readInt();
                parcel1.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
            }
        }
    }
}
