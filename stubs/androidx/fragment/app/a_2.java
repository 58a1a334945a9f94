// Stand-in for androidx.fragment.app.BackStackRecord (a_2), a FragmentTransaction: e = doAddOp, d = commitInternal.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final i0_2 manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(i0_2 manager) {
        this.manager = manager;
    }

    /** Queues op (2 = replace) of fragment into containerId. */
    public void e(int containerId, Fragment fragment, String tag, int op) {
        if (op != 2) {
            throw new UnsupportedOperationException("op " + op);
        }
        ops.add(new Object[] { containerId, fragment, tag });
    }

    /** Commits: the ops run at once (no back stack). */
    public int d(boolean allowStateLoss) {
        for (Object[] op : ops) {
            manager.replace((Integer) op[0], (Fragment) op[1], (String) op[2]);
        }
        ops.clear();
        return -1;
    }
}
