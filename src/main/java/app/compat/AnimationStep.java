package app.compat;

/** Interpolator type taken by CompatUtils.onAnimate. */
public interface AnimationStep {
}
