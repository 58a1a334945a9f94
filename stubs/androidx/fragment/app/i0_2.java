// Stand-in for androidx.fragment.app.FragmentManager (i0_2): runs committed transactions on the host's views at once.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class i0_2 {
    public final Activity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /** mHost, mParent (null for an activity's manager) and the lifecycle callbacks dispatcher (PreferenceEntry kind 8). */
    public t_2 p;
    public Fragment r;
    public final app.core.PreferenceEntry m = new app.core.PreferenceEntry(this);

    public i0_2(Activity host) {
        this.host = host;
    }

    /** Replace (op 2): the container's fragments leave, the new one is created into it. */
    void replace(int containerId, Fragment fragment, String tag) {
        ViewGroup container = host.findViewById(containerId);
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment old = fragments.get(i);
            if (old.containerId == containerId) {
                fragments.remove(i);
                if (old.view != null && container != null) {
                    container.removeView(old.view);
                }
                old.onDestroy();
                old.host = null;
            }
        }
        fragment.host = host;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.onCreate(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
        }
    }

    public Fragment findFragmentById(int containerId) {
        for (Fragment fragment : fragments) {
            if (fragment.containerId == containerId) {
                return fragment;
            }
        }
        return null;
    }
}
