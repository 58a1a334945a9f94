package util.rng;

import java.util.Random;

/** Supplies a random number generator (Kotlin's AbstractPlatformRandom). */
public abstract class RandomSource {
    public abstract Random getRandom();
}
