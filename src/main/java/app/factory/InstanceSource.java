package app.factory;

/** What a Factory builds its handler from. */
public interface InstanceSource {
}
