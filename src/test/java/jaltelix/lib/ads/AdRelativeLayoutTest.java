/*
 * Tests of AdRelativeLayout, the banner container. layoutWithContent builds one with or without an
 * adUnitId attribute, adds a content view with a top margin, and forces an exact 480×800 measure
 * and layout. The tests then check that the ad view is the first child, is GONE until loadAd, and
 * once shown sits at the bottom with the content ending at its top.
 */
package jaltelix.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import jaltelix.app.tkb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner container: the ad view pinned to the bottom, every other child above it. */
@RunWith(RobolectricTestRunner.class)
public class AdRelativeLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AdRelativeLayout layoutWithContent(String adUnitId, TextView content) {
        // A null unit id passes no AttributeSet at all, rather than one without the attribute.
        AdRelativeLayout layout = new AdRelativeLayout(activity,
                adUnitId == null ? null : Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, adUnitId).build());
        // Margins and rules of the caller are dropped; only width and height stay.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 40px top margin is there to show that it is dropped: the content's top is later
        // asserted to be 0.
        params.topMargin = 40;
        layout.addView(content, params);
        activity.setContentView(layout, new ViewGroup.LayoutParams(480, 800));
        // Measuring and laying out by hand gives real positions without waiting for a frame.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        return layout;
    }

    @Test
    public void aHiddenBannerLeavesTheWholeHeightToTheContent() {
        TextView content = new TextView(activity);
        AdRelativeLayout layout = layoutWithContent("ca-app-pub-1/2", content);

        // The ad view is child 0 even though the content was added afterwards.
        assertSame(layout.adView, layout.getChildAt(0));
        assertEquals("ca-app-pub-1/2", layout.adView.getAdUnitId());
        assertEquals(View.GONE, layout.adView.getVisibility());
        assertEquals(0, content.getTop());
        // While the banner is GONE, the content spans the full 0 to 800.
        assertEquals(800, content.getBottom());
    }

    @Test
    public void aShownBannerSitsAtTheBottomUnderTheContent() {
        TextView content = new TextView(activity);
        AdRelativeLayout layout = layoutWithContent(null, content);
        assertNull(layout.adView.getAdUnitId());

        layout.adView.loadAd();
        // Visibility changed after loadAd, so measure and layout run again before positions are
        // read.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);

        assertEquals(View.VISIBLE, layout.adView.getVisibility());
        assertEquals(800, layout.adView.getBottom());
        // The content ends exactly where the banner begins.
        assertEquals(layout.adView.getTop(), content.getBottom());
        assertEquals(0, content.getTop());
    }
}
