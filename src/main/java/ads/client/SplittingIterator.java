/*
 * Iterator that cuts a character sequence into consecutive chunks of at most 4000 characters.
 * hasNext and next share a small state machine: advance computes the next chunk once and caches it
 * in nextToken. takeNext then hands it out and resets the state, so the following call computes
 * another chunk.
 */
package ads.client;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplittingIterator implements Iterator {

    public final CharSequence input;

    /**
     * 2 means the next chunk is not yet computed, 1 that nextToken holds it, 3 that the input is
     * used up, and 4 that advance is running, so a reentrant call throws.
     */
    public int state = 2;

    /**
     * Offset where the next chunk begins, or -1 once the last chunk has been taken.
     */
    public int start = 0;

    /**
     * Once it reaches 1, the current chunk runs to the end of the input.
     */
    public int limit = Integer.MAX_VALUE;

    public String nextToken;

    public SplittingIterator(PreferenceReader separator, CharSequence input) {
        this.input = input;
    }

    public final boolean advance() {
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        if (this.state == 0) {
            throw null;
        }
        switch (this.state - 1) {
            case 0: {
                return true;
            }
            case 2: {
                return false;
            }
        }
        // Set before any field changes, so a reentrant call fails instead of seeing half-updated
        // state.
        this.state = 4;
        String token = null;
        int tokenStart = this.start;
        while (true) {
            int next = this.start;
            if (next == -1) {
                this.state = 3;
                break;
            }
            // Tokens are fixed-size chunks of up to 4000 characters
            next += 4000;
            // For 9000 characters the chunks are 0–4000, 4000–8000 and 8000–9000. Exactly 4000
            // characters give one chunk, and an empty input still yields one empty chunk.
            if (next >= this.input.length()) {
                next = -1;
            }
            int end;
            if (next == -1) {
                end = this.input.length();
                this.start = -1;
            } else {
                this.start = next;
                end = next;
            }
            if (next == tokenStart) {
                ++next;
                this.start = next;
                if (next > this.input.length()) {
                    this.start = -1;
                }
                continue;
            }
            if (tokenStart < end) {
                this.input.charAt(tokenStart);
            }
            if (tokenStart < end) {
                this.input.charAt(end - 1);
            }
            if (this.limit == 1) {
                end = this.input.length();
                this.start = -1;
                if (end > tokenStart) {
                    this.input.charAt(end - 1);
                }
            } else {
                --this.limit;
            }
            token = this.input.subSequence(tokenStart, end).toString();
            break;
        }
        this.nextToken = token;
        // State 3 here means start was already -1, so no chunk was found and nextToken is null.
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    /**
     * Calls advance itself, so next works without a prior hasNext.
     */
    public final Object takeNext() {
        if (!this.advance()) {
            throw new NoSuchElementException();
        }
        this.state = 2;
        Object object = this.nextToken;
        this.nextToken = null;
        return object;
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.advance();
    }

    @Override
    public final void remove() {
        this.throwUnsupported();
        throw null;
    }

    @Override
    public final Object next() {
        return this.takeNext();
    }
}
