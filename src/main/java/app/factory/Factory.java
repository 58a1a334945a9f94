package app.factory;

public interface Factory {
    /**
     * Builds a ChildHandler from the given source, such as DefaultInstance.INSTANCE.
     */
    ChildHandler create(InstanceSource instanceSource);
}
