package ui.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A menu whose submenus open as popups beside it; openMenus holds PopupMenuInfo, root first. */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List openMenus = new ArrayList();
}
