// Stand-in for androidx.fragment.app.FragmentHostCallback: the activity hosting fragments, with its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final Activity host;
    public final FragmentManager fragmentManager;
    public final android.content.Context context;

    public FragmentHostCallback(Activity host) {
        this.host = host;
        this.context = host;
        // The library's manager is created without the activity and gets its host later, through
        // FragmentController.attachHost.
        this.fragmentManager = new FragmentManager(host);
        this.fragmentManager.host = this;
    }
}
