package b6;

import java.io.Serializable;

/**
 * Stores a reference's receiver, owner, name and signature. The transient cache is not serialized.
 */
public abstract class a_2 implements f6.a_2, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name, signature;
    public final boolean isTopLevel;
    public transient f6.a_2 reflected;

    public a_2(final Object receiver, final Class owner, final String name, final String signature, final boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    // top-level declarations are owned by a package, others by a class
    public final b_2 getOwner() {
        // With no owner class there is no owner to report.
        if (owner == null)
            return null;

        if (!this.isTopLevel) {
            i_2.a.getClass();
            return new c_2(this.owner);
        }

        i_2.a.getClass();
        return new h_2(this.owner);
    }
}
