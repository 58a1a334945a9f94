// Stand-in for androidx.fragment.app.FragmentManager: runs committed transactions on the activity's views at once.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public final Activity activity;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentHostCallback host;
    /** Null for an activity's manager. */
    public Fragment parent;
    /** The lifecycle callbacks dispatcher (PreferenceEntry kind 8). */
    public final app.core.PreferenceEntry lifecycleCallbacksDispatcher = new app.core.PreferenceEntry(this);

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Replace (op 2): the container's fragments leave, the new one is created into it. */
    void replace(int containerId, Fragment fragment, String tag) {
        // This runs as soon as the transaction commits; the library queues a commit and runs it
        // later on the main thread.
        ViewGroup container = activity.findViewById(containerId);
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
        fragment.host = activity;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragments.add(fragment);
        // Saved state is always null here, and onAttach is not called first, as it is in the
        // library.
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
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
