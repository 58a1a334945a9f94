// Stand-in for androidx.fragment.app.FragmentController: holds the activity's fragment host (field d = mHost, a t_2).
package androidx.fragment.app;

public class FragmentController {
    public final Object d;

    public FragmentController(Object host) {
        this.d = host;
    }
}
