package b6;

import java.io.Serializable;

public abstract class g_2 implements e_2, Serializable {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final int arity;

    public g_2(final int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final String toString() {
        i_2.a.getClass();
        String str = j_2.a(this);
        f5.j_2.m("renderLambdaToString(...)", str);
        return str;
    }
}
