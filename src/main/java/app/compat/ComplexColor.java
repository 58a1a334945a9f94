package app.compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

/** A colour that is a gradient shader, a colour state list or a plain colour. */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /** Reads a colour state list resource; its default colour is the plain colour. */
    public static ComplexColor inflate(Resources resources, int id, Resources.Theme theme) {
        ColorStateList list = resources.getColorStateList(id, theme);
        return new ComplexColor(null, list, list.getDefaultColor());
    }
}
