// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (the header toggle's click, ClickDispatcher kind 7): never created by the app.
package com.google.android.material.datepicker;

public abstract class MaterialDatePicker {
    /** R8's $r8$clinit: read only so that the class is initialized. */
    public static int r8Clinit;

    /** In the library it returns the picker's DateSelector; nothing here reads it. */
    public abstract void getDateSelector();
}
