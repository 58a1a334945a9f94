package b6;

/** A class or package that owns declarations (Kotlin ClassBasedDeclarationContainer). */
public interface b_2 {
    /** The Java class behind it. */
    Class a();
}
