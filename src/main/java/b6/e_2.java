package b6;

public interface e_2 {
    /**
     * Implementations return an arity; g_2 fixes it at construction.
     */
    int getArity();
}
