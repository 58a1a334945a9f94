// Stand-in for androidx.preference.PreferenceGroup: a preference holding others; z = findPreference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import prefs.PreferenceStore;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        children.add(preference);
        if (store != null) {
            preference.k(store);
        }
    }

    /** findPreference: this group's or a nested preference with key. */
    public Preference z(String key) {
        if (key.equals(m)) {
            return this;
        }
        for (Preference child : children) {
            if (key.equals(child.m)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).z(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void k(PreferenceStore preferenceStore) {
        super.k(preferenceStore);
        for (Preference child : children) {
            child.k(preferenceStore);
        }
    }

    @Override
    public void n() {
        for (Preference child : children) {
            child.n();
        }
        super.n();
    }

    /** Adds the rows of the children (and their children) to list. */
    public void addViews(LinearLayout list) {
        for (Preference child : children) {
            list.addView(child.createView(list.getContext()));
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).addViews(list);
            }
        }
    }
}
