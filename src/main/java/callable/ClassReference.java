/*
 * Wraps one Java class so that CallableReference.getOwner can report the owner of a declaration
 * that is not top-level. Equality, hash and text all come from that single class.
 */
package callable;

import kotlin.jvm.internal.Intrinsics;

/** A reference to a class (Kotlin ClassReference); equal when the Java classes are. */
public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public ClassReference(final Class jClass) {
        // A null class throws here, so hashCode and toString can use jClass without checks.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof ClassReference && Intrinsics.areEqual(this.jClass, ((ClassReference) o).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        // For example, String gives "class java.lang.String (Kotlin reflection is not available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
