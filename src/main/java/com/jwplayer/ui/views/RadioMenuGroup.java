/*
 * A RadioGroup base class that builds one radio button per item and keeps two maps, item to button
 * id and button id to item, so a checked id can be mapped back to its item. Subclasses supply the
 * label for each item. Rebuilding and clearing both drop the old buttons, empty the maps and
 * remove the checked-change listener, so a listener must be set again after items change.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class RadioMenuGroup extends RadioGroup implements a_2 {
    /**
     * Filled together with itemsById in setItems; for equal items the later one's id overwrites
     * the earlier one here.
     */
    public HashMap<Object, Integer> idsByItem;
    public HashMap<Integer, Object> itemsById;

    public RadioMenuGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initMaps();
    }

    public final void setItems(List<?> items, Object currentItem) {
        removeAllViews();
        itemsById.clear();
        idsByItem.clear();
        // The listener is removed before buttons are added, so checking the current item below
        // fires no callback.
        setOnCheckedChangeListener(null);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // Every item equal to currentItem is checked; the group itself then keeps at most one
            // checked button.
            boolean isChecked = item.equals(currentItem);
            String label = getItemLabel(item);
            if (label == null) {
                // A null label is replaced by a random UUID, which becomes both the button text
                // and the input to the id.
                label = UUID.randomUUID().toString();
            }
            // The id mixes position and label, for example index 2 with a label hash of 100 gives
            // 122, so two items with the same label still get different ids.
            int itemId = Math.abs(i * 11 + label.hashCode());
            RadioButton newRadioButton = (RadioButton) layoutInflater.inflate(R.layout.components_menu_radio_button, this, false);
            newRadioButton.setText(label);
            newRadioButton.setId(itemId);
            newRadioButton.setChecked(isChecked);
            itemsById.put(Integer.valueOf(itemId), item);
            idsByItem.put(item, Integer.valueOf(itemId));
            addView(newRadioButton);
        }
    }

    /**
     * Runs from the constructor, so both maps exist before setItems or clearItems is called.
     */
    public void initMaps() {
        this.itemsById = new HashMap();
        this.idsByItem = new HashMap();
    }

    public abstract String getItemLabel(Object obj);

    public final void clearItems() {
        removeAllViews();
        this.itemsById.clear();
        this.idsByItem.clear();
        setOnCheckedChangeListener(null);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // On becoming visible (0) with at least one button, a focus event (8) is sent from the
        // first button so accessibility services announce the menu.
        if (visibility == 0 && getChildCount() > 0) {
            getChildAt(0).sendAccessibilityEvent(8);
        }
    }
}
