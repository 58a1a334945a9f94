/*
 * Supplies the calling thread's ThreadLocalRandom as this RandomSource's Random. The Kotlin check
 * throws if current() ever returned null.
 */
package util.random;

import util.rng.RandomSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
