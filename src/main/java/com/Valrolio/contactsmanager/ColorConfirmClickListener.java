/*
 * Accepts the colour picked in the dialog: paints the picker preview from the manager's current
 * red, green and blue integer fields, which the hue and saturation touch listeners keep updated,
 * then closes the colour dialog.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

class ColorConfirmClickListener implements OnClickListener {
    final ContactsManager manager;

    ColorConfirmClickListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onClick(View view) {
        this.manager.pickerLayout.setBackgroundColor(Color.rgb(this.manager.redValue, this.manager.greenValue, this.manager.blueValue));
        this.manager.colorDialog.dismiss();
    }
}
