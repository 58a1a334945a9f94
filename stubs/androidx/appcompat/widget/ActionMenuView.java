// Stand-in for androidx.appcompat.widget.ActionMenuView: a row of menu items with its callbacks (fields named as the app's code reads them).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import core.OnMenuItemClickListener;
import menu.MenuCallback;
import ui.widget.OverflowMenuPresenter;

public class ActionMenuView extends LinearLayout {
    // mPresenter
    public OverflowMenuPresenter v;
    // mMenuBuilderCallback
    public MenuCallback x;
    // mOnMenuItemClickListener
    public OnMenuItemClickListener C;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
