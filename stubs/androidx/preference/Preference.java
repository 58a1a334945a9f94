// Stand-in for androidx.preference.Preference: a keyed setting shown as a title/summary row.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.PreferenceChangeListener;
import prefs.PreferenceStore;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public String key;
    public PreferenceChangeListener onChangeListener;
    public CharSequence title;
    public CharSequence summary;
    public String defaultValue;
    public PreferenceStore store;
    public View view;
    TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Only android: attributes are read here, while the androidx class also accepts the
            // app: forms of key, title, summary and defaultValue.
            key = attrs.getAttributeValue(NS, "key");
            title = text(attrs, "title");
            summary = text(attrs, "summary");
            defaultValue = attrs.getAttributeValue(NS, "defaultValue");
        }
    }

    /** A text attribute, either a literal or a string resource. */
    final CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(NS, name);
    }

    public final String getKey() {
        return key;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public final void setSummary(CharSequence text) {
        summary = text;
        if (summaryView != null) {
            showSummary();
        }
    }

    /** Binds to the store and stores the default when nothing is stored. */
    public void onAttachedToHierarchy(PreferenceStore preferenceStore) {
        store = preferenceStore;
        if (key != null && defaultValue != null && !getSharedPreferences().contains(key)) {
            persist(parseDefault(defaultValue));
        }
    }

    public void onDetached() {
        store = null;
    }

    public final SharedPreferences getSharedPreferences() {
        return store.getSharedPreferences();
    }

    /** The default in the type this preference stores: a string here. */
    protected Object parseDefault(String value) {
        return value;
    }

    protected final void persist(Object value) {
        // Writes whenever a store is attached, without the androidx checks that the preference is
        // persistent and has a key.
        SharedPreferences.Editor editor = store.getEditor();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        store.apply(editor);
    }

    /** A value chosen by the user: the listener may refuse it, else it is stored and shown. */
    public final boolean setValueFromUser(Object value) {
        if (onChangeListener != null && !onChangeListener.onPreferenceChange(this, value)) {
            return false;
        }
        persist(value);
        if (view != null) {
            onBindView();
        }
        return true;
    }

    /** The row of this preference in a list. */
    public View createView(Context context) {
        // Builds the row in code, while the androidx class inflates a layout resource and binds it
        // through a view holder.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView titleView = new TextView(context);
        titleView.setTextAppearance(android.R.style.TextAppearance_Medium);
        titleView.setText(title);
        row.addView(titleView);
        summaryView = new TextView(context);
        row.addView(summaryView);
        row.setOnClickListener(v -> onClick());
        view = row;
        onBindView();
        return row;
    }

    /** Shows the current state in the row. */
    protected void onBindView() {
        showSummary();
    }

    final void showSummary() {
        CharSequence text = getSummary();
        summaryView.setText(text);
        summaryView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected void onClick() {
    }
}
