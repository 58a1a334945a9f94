package app.factory;

/**
 * Supplies a Factory and accepts submissions tagged with their sender.
 */
public interface ProviderHost {
    Factory getFactory();
    void submit(Object sender);
}
