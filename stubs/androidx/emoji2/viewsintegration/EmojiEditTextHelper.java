// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper (R8 had merged it into com.google.android.material.datepicker): its helper field holds the EditText's emoji helper.
package androidx.emoji2.viewsintegration;

public class EmojiEditTextHelper {
    public Object helper;
}
