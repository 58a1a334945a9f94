/*
 * Each instance binds one behaviour number to one target object. This lets a single listener class
 * serve weekday check boxes, timetable input clearing, schedule items, a label choice dialog, the
 * start drawer, back navigation, a date picker, search clearing, an action and password
 * visibility.
 */
package app.timetable.ui;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import jaltelix.app.tkb.v2.view.TimetableInputLayout;
import jaltelix.lib.calendar.events.view.ScheduleAdapterView;

import com.google.android.material.datepicker.MaterialDatePicker;

import base.BaseActivity;
import dialog.DialogClickDispatcher;
import drawer.DrawerPanel;
import ui.timetable.ScheduleTable;
import app.timetable.TimetableHelper;
import app.picker.SelectView;
import schedule.ItemClickListener;
import textfield.ActionPresenter;
import textfield.PasswordToggle;
import textfield.SearchField;

// Routes a click to the handler chosen by kind, acting on target.
public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			// Kind 0 ignores the click; WeekdayPickerContainer sets it as its picker's listener.
			case 0:
				return;

			case 1: {
				WeekdayPicker picker = (WeekdayPicker) target;
				// In single-select mode all seven boxes are unchecked and then the clicked one is
				// rechecked. Only the clicked box stays checked before the picker's listener is
				// told.
				if (picker.singleSelected) {
					for (int i = 0; i < 7; ++i) {
						CheckBox checkDay = (CheckBox) picker.secondRow.getChildAt(i);
						if (checkDay != null) {
							checkDay.setChecked(false);
						}
					}
					CheckBox checkDay = (CheckBox) v;
					if (checkDay != null) {
						checkDay.setChecked(true);
					}
				}
				View.OnClickListener listener = picker.clickListener;
				if (listener != null) {
					listener.onClick(v);
				}
				return;
			}

			case 2: {
				ScheduleTable fields = ((TimetableInputLayout) target).table;
				ScheduleTable.clearRows(fields.rows);
				ScheduleTable.clearRows(fields.amSlots);
				ScheduleTable.clearRows(fields.pmSlots);
				return;
			}

			case 3: {
				ScheduleAdapterView scheduleView = (ScheduleAdapterView) target;
				ItemClickListener listener = scheduleView.itemClickListener;
				if (listener != null) {
					// Passes the schedule view's current time along with the clicked view.
					listener.onItemClick(v, scheduleView.getTimeInMillis());
				}
				return;
			}

			case 4: {
				SelectView selectView = (SelectView) target;
				String[] items = selectView.labels;
				// With no labels nothing is shown. A chosen item is handled by
				// DialogClickDispatcher kind 4 on the same SelectView.
				if (items != null && items.length != 0) {
					new AlertDialog.Builder(selectView.getContext()).setTitle(selectView.labelView.getText())
							.setItems(selectView.labels, new DialogClickDispatcher(4, selectView)).create().show();
				}
				return;
			}

			case 5: {
				BaseActivity holder = (BaseActivity) target;
				View drawerView = holder.drawerLayout.findDrawer(Gravity.START);
				// Toggles the start drawer: an open one is closed and the overlay is made
				// clickable again; otherwise the drawer is opened.
				if (drawerView != null && DrawerPanel.isDrawerOpen(drawerView)) {
					holder.drawerLayout.closeDrawers();
					View overlay = holder.overlayView;
					if (overlay != null) {
						overlay.setClickable(true);
					}
				} else {
					holder.drawerLayout.openDrawer();
				}
				return;
			}

			case 6:
				((BaseActivity) ((TimetableHelper) target).target).onBackPressed();
				return;

			case 7: {
				MaterialDatePicker datePicker = (MaterialDatePicker) target;
				int ignored = MaterialDatePicker.r8Clinit;
				datePicker.getDateSelector();
				throw null;
			}

			case 8: {
				SearchField field = (SearchField) target;
				EditText editText = field.editText;
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}
					// The cleared callback runs whenever the edit text exists, even if its text
					// was null.
					field.onTextCleared();
				}
				return;
			}

			case 9:
				((ActionPresenter) target).execute();
				return;

			// Any kind not matched above, not only 10, toggles password masking on target.
			default: {
				PasswordToggle state = (PasswordToggle) target;
				EditText passwordField = state.passwordField;
				if (passwordField != null) {
					// The caret position is read before the transformation changes and set back
					// afterwards. -1, meaning no selection, is not restored.
					int selectionEnd = passwordField.getSelectionEnd();
					EditText current = state.passwordField;
					// Masked text becomes plain, and anything else becomes masked.
					if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
						state.passwordField.setTransformationMethod(null);
					} else {
						state.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selectionEnd >= 0) {
						state.passwordField.setSelection(selectionEnd);
					}
					state.onPasswordToggled();
				}
				return;
			}
		}
	}
}
