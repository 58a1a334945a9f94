package composite;

/** Marks a source that combines others. */
public interface CompositeSource {
}
