package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import actionmode.ModeCallback;

/**
 * The state a window action bar's show/hide animation ends on (WindowDecorActionBar's role).
 */
public class ActionBarController {
    public boolean contentAnimationsEnabled;
    public View contentView;
    public ActionBarContainer container;
    public Object currentAnimator;
    public ModeCallback deferredCallback;
    public Object deferredMode;
    public ActionBarOverlayLayout overlayLayout;
}
