package app.factory;

/**
 * Adds only a constant to ChildHandler; implementers still supply create.
 */
public interface ExtendedStatus extends ChildHandler {

    public static final int HTTP_CODE_1 = 0;
}
