package app.factory;

/**
 * A handler is itself a Factory, so a created handler can create more.
 */
public interface ChildHandler extends Factory {
}
