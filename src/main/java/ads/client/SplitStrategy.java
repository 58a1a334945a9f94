package ads.client;

/**
 * Split strategy of the ads log splitter; SplittingIterator itself cuts 4000-character chunks.
 */
public final class SplitStrategy {
}
