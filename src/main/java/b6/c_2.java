package b6;

/** A reference to a class (Kotlin ClassReference); equal when the Java classes are. */
public final class c_2 implements b_2 {
    public final Class jClass;

    public c_2(final Class jClass) {
        f5.j_2.n("jClass", jClass);
        this.jClass = jClass;
    }

    @Override
    public final Class a() {
        return this.jClass;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof c_2 && f5.j_2.c(this.jClass, ((c_2) o).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
