package adview;

import jaltelix.app.tkb.R;

/**
 * The banner's one attribute, adUnitId, at index 0.
 */
public final class AdStyleables {
    public static final int[] AD_ATTRS = R.styleable.AdsAttrs;
}
