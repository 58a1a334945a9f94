// Stand-in for a material R8-merged holder (com.google.android.material.datepicker.i_2): a box whose field c holds one object.
package com.google.android.material.datepicker;

public class i_2 {
    public Object c;
}
