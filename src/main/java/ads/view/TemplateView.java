package ads.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Empty container handed to a custom template ad to draw its media into.
 */
public final class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }
}
