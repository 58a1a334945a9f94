package callable;

public interface FunctionBase {
    /**
     * Implementations return an arity; Lambda fixes it at construction.
     */
    int getArity();
}
