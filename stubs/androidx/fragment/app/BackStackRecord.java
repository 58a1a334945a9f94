// Stand-in for androidx.fragment.app.BackStackRecord, a FragmentTransaction: doAddOp queues an op, commitInternal runs them.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Queues op (2 = replace) of fragment into containerId. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (op != 2) {
            throw new UnsupportedOperationException("op " + op);
        }
        ops.add(new Object[] { containerId, fragment, tag });
    }

    /** Commits: the ops run at once (no back stack). */
    public int commitInternal(boolean allowStateLoss) {
        for (Object[] op : ops) {
            manager.replace((Integer) op[0], (Fragment) op[1], (String) op[2]);
        }
        ops.clear();
        return -1;
    }
}
