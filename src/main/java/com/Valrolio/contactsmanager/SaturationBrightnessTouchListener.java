/*
 * Maps a touch on the saturation-brightness square to the picked colour: x sets saturation, y sets
 * brightness, and the pointer moves. The resulting colour goes to the preview and to the manager's
 * text and integer channel fields. Press, drag and release are handled alike, and each enables the
 * colour OK button that the hue bar disables.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class SaturationBrightnessTouchListener implements OnTouchListener {
    final ContactsManager manager;

    SaturationBrightnessTouchListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Both coordinates are clamped to the square, so saturation and brightness stay within
            // 0 to 1.
            if (x < 0.0f) {
                x = 0.0f;
            }
            if (x > this.manager.satBriSquare.getMeasuredWidth()) {
                x = this.manager.satBriSquare.getMeasuredWidth();
            }
            if (y < 0.0f) {
                y = 0.0f;
            }
            if (y > this.manager.satBriSquare.getMeasuredHeight()) {
                y = this.manager.satBriSquare.getMeasuredHeight();
            }
            // Horizontal position gives saturation, vertical position gives brightness
            this.manager.setSaturation(x * (1.0f / this.manager.satBriSquare.getMeasuredWidth()));
            // Brightness runs from 1 at the top to 0 at the bottom; on a 200-pixel square, x = 50
            // and y = 150 give saturation 0.25 and brightness 1 - 0.75 = 0.25.
            this.manager.setBrightness(1.0f - (y * (1.0f / this.manager.satBriSquare.getMeasuredHeight())));
            this.manager.positionSatBriPointer();
            this.manager.colorView.setBackgroundColor(this.manager.getPickedColor());
            this.manager.redText = String.valueOf(Color.red(this.manager.getPickedColor()));
            this.manager.greenText = String.valueOf(Color.green(this.manager.getPickedColor()));
            this.manager.blueText = String.valueOf(Color.blue(this.manager.getPickedColor()));
            this.manager.redValue = Color.red(this.manager.getPickedColor());
            this.manager.greenValue = Color.green(this.manager.getPickedColor());
            this.manager.blueValue = Color.blue(this.manager.getPickedColor());
            this.manager.colorOkButton.setEnabled(true);
            return true;
        }
        return false;
    }
}
