/*
 * Serializable description of a reference to a callable: an optional receiver, the owning class,
 * the name, the signature and a top-level flag. getOwner wraps the owner as a package reference
 * for top-level declarations and as a class reference for all others.
 */
package callable;

import kotlin.reflect.KCallable;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name, signature;
    public final boolean isTopLevel;
    /**
     * Transient, so it is left out of serialization and is null after deserialization.
     */
    public transient KCallable reflected;

    public CallableReference(final Object receiver, final Class owner, final String name, final String signature, final boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    // top-level declarations are owned by a package, others by a class
    public final ClassBasedDeclarationContainer getOwner() {
        // A reference with no owner class reports no owner.
        if (owner == null)
            return null;

        if (!this.isTopLevel) {
            Reflection.factory.getClass();
            return new ClassReference(this.owner);
        }

        Reflection.factory.getClass();
        return new PackageReference(this.owner);
    }
}
