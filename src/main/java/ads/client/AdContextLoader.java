/*
 * Fetches a Context from a remote custom template ad and, when one comes back, sends the ad a new
 * TemplateView built on that Context. The constructor runs two transactions in order: code 9
 * returns a binder that is unwrapped to the Context, and code 10 carries the view wrapped in an
 * ObjectWrapperUtil. Failures are logged with an empty message and never thrown.
 */
package ads.client;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import app.ipc.BinderUtils;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtil;
import ads.view.TemplateView;

public final class AdContextLoader {

    public final CustomTemplateAd templateAd;

    /**
     * The template ad must be a CustomTemplateAdProxy, because every call below casts to it.
     */
    public AdContextLoader(CustomTemplateAd templateAd) {
        this.templateAd = templateAd;
        Context context;
        try {
            Parcel reply = ((CustomTemplateAdProxy) templateAd).transactAndReadReply(((CustomTemplateAdProxy) templateAd).obtainRequest(), 9);
            ObjectWrapper wrapped = ObjectWrapperUtil.asInterface(reply.readStrongBinder());
            reply.recycle();
            context = (Context) ObjectWrapperUtil.unwrap(wrapped);
        } catch (NullPointerException | RemoteException e) {
            AdLog.logErrorWithThrowable("", e);
            // A failed fetch leaves the context null, which skips the second transaction.
            context = null;
        }
        if (context != null) {
            TemplateView wrapper = new TemplateView(context);
            try {
                ObjectWrapperUtil objectWrapper = new ObjectWrapperUtil(wrapper);
                Parcel request = ((CustomTemplateAdProxy) this.templateAd).obtainRequest();
                BinderUtils.writeBinder(request, objectWrapper);
                Parcel reply = ((CustomTemplateAdProxy) this.templateAd).transactAndReadReply(request, 10);
                // The int in the reply is read and discarded.
                reply.readInt();
                reply.recycle();
            } catch (RemoteException e) {
                AdLog.logErrorWithThrowable("", e);
            }
        }
    }
}
