// Stand-in for androidx.fragment.app.FragmentController: holds the activity's fragment host (a FragmentHostCallback).
package androidx.fragment.app;

public class FragmentController {
    public final Object host;

    public FragmentController(Object host) {
        this.host = host;
    }
}
