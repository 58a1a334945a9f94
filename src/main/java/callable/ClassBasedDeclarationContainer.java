package callable;

/** A class or package that owns declarations (Kotlin ClassBasedDeclarationContainer). */
public interface ClassBasedDeclarationContainer {
    /** The Java class behind it. */
    Class getJClass();
}
