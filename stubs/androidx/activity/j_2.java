// Stand-in for androidx.activity (obfuscated j): a holder of one object in c; the app keeps its ad banner in it.
package androidx.activity;

public final class j_2 {
    public final Object c;

    public j_2(Object c) {
        this.c = c;
    }
}
