package b6;

public final class h_2 implements b_2 {
    public final Class jClass;

    public h_2(final Class jClass) {
        f5.j_2.n("jClass", jClass);
        this.jClass = jClass;
    }

    public final Class a() {
        return this.jClass;
    }

    /**
     * Equality and hash use only jClass, so wrappers of the same class match.
     */
    public final boolean equals(final Object o) {
        if (!(o instanceof h_2)) return false;

        return f5.j_2.c(this.jClass, ((h_2) o).jClass);
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
