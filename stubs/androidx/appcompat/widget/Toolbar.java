// Stand-in for androidx.appcompat.widget.Toolbar: a row of navigation button, title and the menu's items as buttons; the m-prefixed fields are the library's own.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends LinearLayout {

    /** Not used by this stand-in's own drawing. */
    public ActionMenuView mMenuView;
    /** Its providers list stays empty. */
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public ui.menu.MenuCallback mMenuBuilderCallback;
    /** The menu-item click handler (set by the toolbar action bar). */
    public core.MenuHolder mOnMenuItemClickListener;

    private final ImageButton navButton;
    private final TextView titleView;
    private final LinearLayout menuView;
    private Menu menu;
    private OnMenuItemClickListener menuItemClickListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setBackground(null);
        navButton.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
        // The title colour is fixed to white here, while the library's Toolbar takes it from the
        // titleTextColor attribute or the theme.
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setSingleLine(true);
        menuView = new LinearLayout(context);
        menuView.setGravity(Gravity.CENTER_VERTICAL);
        addView(navButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // android:title and android:navigationIcon from the layout (kept in ascending id order).
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] { android.R.attr.title, android.R.attr.navigationIcon });
        // Only the title and navigation icon are read from the layout; the library also reads the
        // subtitle, logo, margins, content insets and more.
        setTitle(a.getText(0));
        setNavigationIcon(a.getDrawable(1));
        a.recycle();
    }

    public Drawable getNavigationIcon() {
        return navButton.getDrawable();
    }

    public void setNavigationIcon(Drawable icon) {
        navButton.setImageDrawable(icon);
        navButton.setVisibility(icon != null ? VISIBLE : GONE);
    }

    public void setNavigationIcon(int resId) {
        setNavigationIcon(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    public CharSequence getNavigationContentDescription() {
        return navButton.getContentDescription();
    }

    public void setNavigationContentDescription(CharSequence description) {
        navButton.setContentDescription(description);
    }

    public void setNavigationContentDescription(int resId) {
        setNavigationContentDescription(resId != 0 ? getContext().getText(resId) : null);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    /** The navigation button (for clicks in tests and the launcher). */
    public View getNavigationView() {
        return navButton;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * Empty here; the library registers a back-invoked callback that collapses an expanded action
     * view.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }

    /**
     * Always false, since this stub has no overflow popup; the library reports whether its
     * overflow menu is open.
     */
    public boolean isOverflowMenuShowing() {
        return false;
    }

    public Menu getMenu() {
        if (menu == null) {
            // Items live in a PopupMenu's Menu and show only after updateMenuView is called; the
            // library's menu updates its ActionMenuView on each change.
            menu = new PopupMenu(getContext(), this).getMenu();
        }
        return menu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Shows the menu's visible items as buttons (icon, else title); a click goes to the listener. */
    public void updateMenuView() {
        // No overflow: every visible item gets its own button, whereas the library moves items not
        // marked to show as actions into the overflow menu.
        menuView.removeAllViews();
        Menu m = getMenu();
        for (int i = 0; i < m.size(); i++) {
            final MenuItem item = m.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            View button;
            if (item.getIcon() != null) {
                ImageButton image = new ImageButton(getContext());
                image.setBackground(null);
                image.setImageDrawable(item.getIcon());
                image.setContentDescription(item.getTitle());
                button = image;
            } else {
                TextView text = new TextView(getContext());
                text.setText(item.getTitle());
                text.setTextColor(0xFFFFFFFF);
                text.setPadding(24, 0, 24, 0);
                button = text;
            }
            button.setId(item.getItemId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(item);
                    }
                }
            });
            menuView.addView(button);
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    /** Stand-in for androidx.core.view.MenuHostHelper: the list of menu providers. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
    }
}
