/*
 * Concrete SplittingIterator that passes both arguments straight to its base constructor.
 */
package ads.client;

public final class CharSequenceSplitter extends SplittingIterator {

    public CharSequenceSplitter(PreferenceReader separator, CharSequence sequence) {
        super(separator, sequence);
    }
}
