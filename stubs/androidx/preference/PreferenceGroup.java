// Stand-in for androidx.preference.PreferenceGroup: a preference holding others.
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
        // Appends with no ordering and returns nothing, while the androidx method returns a
        // boolean and may sort children by their order.
        children.add(preference);
        if (store != null) {
            preference.onAttachedToHierarchy(store);
        }
    }

    /** This group's or a nested preference with key. */
    public Preference findPreference(String key) {
        // A null key throws NullPointerException here, while the androidx group throws
        // IllegalArgumentException.
        if (key.equals(this.key)) {
            return this;
        }
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceStore preferenceStore) {
        super.onAttachedToHierarchy(preferenceStore);
        for (Preference child : children) {
            child.onAttachedToHierarchy(preferenceStore);
        }
    }

    @Override
    public void onDetached() {
        for (Preference child : children) {
            child.onDetached();
        }
        super.onDetached();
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
