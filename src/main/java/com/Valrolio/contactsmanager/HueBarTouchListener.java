/*
 * Turns a touch on the vertical hue bar into a hue and passes it to the manager and the
 * saturation-brightness square. It moves the hue pointer, copies the resulting colour into the
 * preview and the shared text and integer channel fields, then rebuilds the gradient. Press, drag
 * and release are handled the same way.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class HueBarTouchListener implements OnTouchListener {
    final ContactsManager manager;

    HueBarTouchListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // y is clamped so a touch dragged off the bar still gives a hue; past the bar's height
            // it becomes just under that height.
            float y = event.getY();
            if (y < 0.0f) {
                y = 0.0f;
            }
            if (y > this.manager.hueBar.getMeasuredHeight()) {
                y = this.manager.hueBar.getMeasuredHeight() - 0.001f;
            }
            // Convert the vertical position on the bar into a hue in [0, 360)
            float hue = 360.0f - (y * (360.0f / this.manager.hueBar.getMeasuredHeight()));
            if (hue == 360.0f) {
                hue = 0.0f;
            }
            this.manager.setHue(hue);
            this.manager.satBriSquare.setHue(this.manager.getHue());
            this.manager.positionHuePointer();
            this.manager.colorView.setBackgroundColor(this.manager.getPickedColor());
            this.manager.redText = String.valueOf(Color.red(this.manager.getPickedColor()));
            this.manager.greenText = String.valueOf(Color.green(this.manager.getPickedColor()));
            this.manager.blueText = String.valueOf(Color.blue(this.manager.getPickedColor()));
            this.manager.redValue = Color.red(this.manager.getPickedColor());
            this.manager.greenValue = Color.green(this.manager.getPickedColor());
            this.manager.blueValue = Color.blue(this.manager.getPickedColor());
            this.manager.colorOkButton.setEnabled(false);
            this.manager.makeGradientDrawable();
            return true;
        }
        return false;
    }
}
