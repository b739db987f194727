/*
 * Reacts to the color checkbox and updates the shared color state on the manager. Checking it
 * shows the picker row and marks the contact as colored. Unchecking hides the row and resets the
 * stored color to 0, 0, 0.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

class ColorToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ContactsManager manager;

    ColorToggleListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            this.manager.colorChecked = false;
            this.manager.colorCheck.setText(this.manager.noColorText);
            this.manager.colorCheck.setTextColor(Color.parseColor("#FF6600"));
            this.manager.colorRow.setVisibility(View.INVISIBLE);
            // The text and int copies are both zeroed, so the two forms keep matching at 0, 0, 0.
            this.manager.redText = "0";
            this.manager.greenText = "0";
            this.manager.blueText = "0";
            this.manager.redValue = 0;
            this.manager.greenValue = 0;
            this.manager.blueValue = 0;
            return;
        }
        // Checking leaves the stored RGB values alone, so any earlier values remain.
        this.manager.colorRow.setVisibility(View.VISIBLE);
        this.manager.colorChecked = true;
        this.manager.colorCheck.setText(this.manager.colorYesText);
        this.manager.colorCheck.setTextColor(Color.parseColor("#00CC00"));
        this.manager.pickerLayout.setBackgroundColor(Color.TRANSPARENT);
    }
}
