/*
 * Wraps the owner class of a top-level declaration; CallableReference.getOwner returns it when
 * isTopLevel is set.
 */
package callable;

import kotlin.jvm.internal.Intrinsics;

public final class PackageReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    public PackageReference(final Class jClass) {
        // Rejecting null here lets hashCode and toString use jClass without checks.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    public final Class getJClass() {
        return this.jClass;
    }

    /**
     * Equality and hash use only jClass, so wrappers of the same class match.
     */
    public final boolean equals(final Object o) {
        // The type test comes first, so a ClassReference of the same class is never equal to this
        // one.
        if (!(o instanceof PackageReference)) return false;

        return Intrinsics.areEqual(this.jClass, ((PackageReference) o).jClass);
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
