/*
 * Creates its PreferenceStore in onCreate and lets the subclass build the screen straight away. It
 * then shows the screen's rows in a vertical LinearLayout inside a ScrollView. Rows are bound in
 * onViewCreated only if havePrefs is set, and again whenever message 1 reaches the main-thread
 * handler. bindPreferences does nothing until both the list and a screen exist.
 */
package prefs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceScreen;

/**
 * A fragment showing the preference screen of its store as a scrolling list. A subclass builds
 * the screen in onCreatePreferences; message 1 on the handler shows it again.
 */
public abstract class PreferenceFragmentBase extends Fragment {
    public PreferenceStore preferenceStore;
    public boolean havePrefs;
    public boolean initDone;
    public LinearLayout listView;
    /**
     * The handler runs on the main looper, so a message posted from any thread rebinds on the UI
     * thread. Other message codes are consumed with no effect.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            bindPreferences();
        }
        return true;
    });

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceStore = new PreferenceStore(requireContext());
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        listView = new LinearLayout(requireContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (havePrefs) {
            bindPreferences();
        }
        // initDone is set after the optional first bind, so it becomes true only once listView
        // exists.
        initDone = true;
    }

    /** Puts one row per preference of the current screen into the list. */
    public void bindPreferences() {
        PreferenceScreen screen = preferenceStore.preferenceScreen;
        if (listView == null || screen == null) {
            return;
        }
        // Clearing first keeps a rebind from duplicating rows.
        listView.removeAllViews();
        screen.addViews(listView);
    }
}
