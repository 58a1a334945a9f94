// Stand-in for androidx.fragment.app.FragmentHostCallback (t_2): the activity hosting fragments; field l = its manager (i0_2).
package androidx.fragment.app;

import android.app.Activity;

public class t_2 {
    public final Activity host;
    public final i0_2 l;
    /** mContext. */
    public final android.content.Context j;

    public t_2(Activity host) {
        this.host = host;
        this.j = host;
        this.l = new i0_2(host);
        this.l.p = this;
    }
}
