/*
 * Blends two ints linearly, so lerp(10, 20, 0.25f) gives 10 + round(2.5) = 13.
 */
package animation;

/** Material AnimationUtils.lerp for ints. */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
