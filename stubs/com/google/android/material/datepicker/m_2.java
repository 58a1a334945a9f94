// Stand-in for com.google.android.material.datepicker.m_2 (MaterialDatePicker's toggle target, ClickDispatcher kind 7): never created by the app.
package com.google.android.material.datepicker;

public abstract class m_2 {
    public static int J0;

    public abstract void Q();
}
