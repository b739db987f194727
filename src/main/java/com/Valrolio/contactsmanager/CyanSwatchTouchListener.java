/*
 * Handles touches on the cyan preset swatch of the colour dialog. A press shows the pressed
 * drawable. A release restores the plain drawable, sets every channel field to cyan (0, 255, 255),
 * paints the picker preview with it and closes the dialog.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CyanSwatchTouchListener implements OnTouchListener {
    final ContactsManager manager;

    CyanSwatchTouchListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true here is needed for the release to reach this listener at all.
            case MotionEvent.ACTION_DOWN:
                this.manager.cyanLayout.setBackgroundResource(R.drawable.clrbkpress);
                return true;
            case MotionEvent.ACTION_UP:
                this.manager.cyanLayout.setBackgroundResource(R.drawable.clrbk);
                // The channel texts mirror the integer channels below and must stay in step with
                // them.
                this.manager.redText = "0";
                this.manager.greenText = "255";
                this.manager.blueText = "255";
                this.manager.redValue = 0;
                this.manager.greenValue = 255;
                this.manager.blueValue = 255;
                // The preview uses the integer fields just assigned, so Color.rgb(0, 255, 255) is
                // what shows.
                this.manager.pickerLayout.setBackgroundColor(Color.rgb(this.manager.redValue, this.manager.greenValue, this.manager.blueValue));
                this.manager.colorDialog.dismiss();
                return true;
            // Moves, cancels and other actions return false and change neither the swatch nor the
            // colour fields.
            default:
                return false;
        }
    }
}
