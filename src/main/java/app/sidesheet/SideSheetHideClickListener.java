/*
 * Binds a side sheet and a target state into a ViewCommand, so performing the command on any view
 * moves that sheet to the stored state.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import ui.accessibility.ViewCommand;

public final class SideSheetHideClickListener implements ViewCommand {
    public final SideSheetBehavior sideSheet;
    public final int state;

    public SideSheetHideClickListener(SideSheetBehavior sideSheetBehavior, int i) {
        this.sideSheet = sideSheetBehavior;
        this.state = i;
    }

    @Override // ui.accessibility.ViewCommand
    public final boolean perform(View view) {
        this.sideSheet.setState(this.state);
        return true;
    }
}
