// Stand-in for androidx.fragment.app.Fragment: a piece of an activity with its own view.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only these four lifecycle callbacks exist; the library also has onAttach, onStart, onResume,
 * onPause, onStop and onDestroyView.
 */
public class Fragment {
    public Activity host;
    public View view;
    public int containerId;
    public String tag;
    public FragmentManager manager;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public final Activity getActivity() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final View getView() {
        return view;
    }
}
