/*
 * Turns a press and release on the mark control into a two-state switch. The press shows the
 * pressed image and gray text. The release sets the image, text color and label to the state
 * opposite the current markToggle.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Flips the mark on each finger release. markToggle and markOk always change together.
 */
class MarkToggleTouchListener implements View.OnTouchListener {

    final ContactsManager manager;

    MarkToggleTouchListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on ACTION_DOWN claims the gesture, so this view also receives the
            // matching ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                this.manager.markImage.setImageResource(R.drawable.markpress);
                this.manager.markStatusText.setTextColor(Color.parseColor("#666666"));
                return true;
            case MotionEvent.ACTION_UP:
                if (!this.manager.markToggle) {
                    this.manager.markImage.setImageResource(R.drawable.markok);
                    this.manager.markStatusText.setTextColor(Color.parseColor("#33FF00"));
                    this.manager.markStatusText.setText(this.manager.selectYesText);
                    this.manager.markToggle = true;
                    this.manager.markOk = true;
                    break;
                } else {
                    this.manager.markImage.setImageResource(R.drawable.markno);
                    this.manager.markStatusText.setTextColor(Color.parseColor("#FF3300"));
                    this.manager.markStatusText.setText(this.manager.notSelectedText);
                    this.manager.markToggle = false;
                    this.manager.markOk = false;
                    break;
                }
        }
        // ACTION_UP and every other action end here with false. Other actions, such as ACTION_MOVE
        // or ACTION_CANCEL, leave the images and flags as they are.
        return false;
    }
}
