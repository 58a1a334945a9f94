// Stand-in for androidx.appcompat.widget.ActionMenuView: a row of menu items with its callbacks.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import core.OnMenuItemClickListener;
import menu.MenuCallback;
import ui.widget.OverflowMenuPresenter;

/**
 * Holds the fields only; unlike the library's ActionMenuView, it builds no item views.
 */
public class ActionMenuView extends LinearLayout {
    public OverflowMenuPresenter presenter;
    public MenuCallback menuBuilderCallback;
    public OnMenuItemClickListener onMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
