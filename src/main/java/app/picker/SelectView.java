/*
 * Row widget with a label on the left and a tappable selected value on the right. The value is
 * chosen from parallel arrays: values holds the keys and labels the matching display texts, so
 * index i of values is shown as labels[i]. selectedIndex is the shared state: setSelectedIndex and
 * setSelectedValue set it together with the shown text, and getSelectedValue maps it back to
 * values. The constructor reads text appearance, colours, icon, padding and both arrays from
 * styled attributes.
 */
package app.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaltelix.app.tkb.R;

import app.core.ProxyHolder;

import app.timetable.ui.ClickDispatcher;

import styleable.ViewAttrs;

import utils.TextViewUtils;

import compat.TextViewCompat;

public final class SelectView extends LinearLayout {

    public final TextView labelView;
    public final TextView valueView;
    
    public String[] values;
    public String[] labels;
    public OnSelectedListener listener;
    
    /**
     * -1 means nothing is selected, and the value view then shows no text.
     */
    public int selectedIndex = -1;
    
    public SelectView(Context context) {
        super(context, null, 0, R.style.jaltelix_lib_components_SelectView);

        setOrientation(HORIZONTAL);
        
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Taps on the value text, not the label, go to ClickDispatcher with code 4 and this view.
        valueView.setOnClickListener(new ClickDispatcher(4, this));

        addView(labelView);
        addView(valueView);

        TypedArray a = context.obtainStyledAttributes(null, ViewAttrs.SELECT_VIEW, 0, R.style.jaltelix_lib_components_SelectView);
        // Each attribute index has its own default, for example medium text appearance and the
        // colours given here.
        setTextAppearance(a.getResourceId(0, android.R.style.TextAppearance_Medium));
        setTextColorHint(a.getColor(2, 0xFF888888));
        setSelectedColor(a.getColor(1, 0xFF00B0FF));
        setIcon(a.getResourceId(4, 0));
        setCompoundDrawablePadding(a.getDimensionPixelSize(3, 0));
        // A resource id of 0 skips the setter, leaving that array null.
        setLabels(a.getResourceId(5, 0));
        setValues(a.getResourceId(6, 0));
        a.recycle();
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables only the value view; the label and the container's own enabled state
        // stay unchanged.
        valueView.setEnabled(enabled);
    }
    
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        LinearLayout.LayoutParams lp;

        // The label gets weight 1 and takes all leftover width, pushing the wrap-content value
        // view to the end.
        lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F);
        labelView.setLayoutParams(lp);

        ProxyHolder proxy = ProxyHolder.createWithWidth(LayoutParams.WRAP_CONTENT);

        valueView.setLayoutParams((LinearLayout.LayoutParams) proxy.target);
    }
    
    public void setIcon(int drawable) {
        labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
    }
    
    public void setLabels(String[] labels) {
        this.labels = labels;
    }
    
    public void setLabels(int array) {
        if (array != 0) {
            setLabels(getResources().getStringArray(array));
        }
    }
    
    public void setCompoundDrawablePadding(int padding) {
        TextViewUtils.setDrawablePadding(labelView, padding);
    }
    
    @Override
    public void setMinimumHeight(int minHeight) {
        labelView.setMinimumHeight(minHeight);
        valueView.setMinimumHeight(minHeight);
    }
    
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        listener = onSelectedListener;
    }

    public void setSelectedColor(int color) {
        valueView.setTextColor(color);
    }
    
    public void setSelectedIndex(int idx) {
        /*
         * Set and display a value specified by the index of the label.
         */
        if (labels == null || idx <= -1 || labels.length <= idx) {
            selectedIndex = -1;
            valueView.setText(null);
        } else {
            selectedIndex = idx;
            valueView.setText(labels[idx]);
        }
    }
    
    public void setSelectedValue(String value) {
        /*
         * Set and display a value specified by the value.
         */
        selectedIndex  = -1;
        
        // Null or empty input, or no values array, clears the text; selectedIndex is already -1.
        if (TextUtils.isEmpty(value) || values == null) {
            valueView.setText(null);
        } else {
            // Linear search, so the first matching entry wins when values repeats. For example,
            // with values {"a","b"}, "b" gives index 1 and shows labels[1]; labels must therefore
            // reach at least that index.
            for (String s : values) {
                selectedIndex++;
                if (value.equals(s)) {
                    valueView.setText(labels[selectedIndex]);
                    
                    return;
                }
            }
            
            // No match: the index that was advanced during the loop is reset.
            selectedIndex  = -1;
            valueView.setText(null);
        }
    }

    public void setText(int label) { 
        labelView.setText(label);
    }
    
    public void setText(CharSequence label) {
        labelView.setText(label);
    }
    
    public void setTextAppearance(int textAppearance) {
        TextViewCompat.applyTextAppearance(labelView, textAppearance);
        TextViewCompat.applyTextAppearance(valueView, textAppearance);
    }

    public void setTextColorHint(int color) {
        // Despite the name, this colours the label's actual text, not a hint.
        labelView.setTextColor(color);
    }
    
    public void setValues(String[] values) {
        this.values = values;
    }
    
    public void setValues(int array) {
        if (array != 0) {
           setValues(getResources().getStringArray(array));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedValue() {
        // Bounds are checked against values, not labels, so an index that setSelectedIndex
        // accepted can still give null here when values is shorter.
        return (values != null && selectedIndex > -1 && values.length > selectedIndex) ? values[selectedIndex] : null;
    }

    
}
