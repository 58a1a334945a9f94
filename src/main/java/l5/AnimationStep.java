package l5;

/** Interpolator type taken by CompatUtils.onAnimate. */
public interface AnimationStep {
}
