/*
 * Turns a press and release on the mark control into a two-state switch. The press shows the
 * pressed image and gray text. The release moves the image, text color, label and both flags to
 * the opposite state, read from markToggle.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Same toggle as MarkToggleTouchListener: each release flips markToggle and markOk together.
 */
class MarkButtonTouchListener implements View.OnTouchListener {

    final ContactsManager manager;

    MarkButtonTouchListener(ContactsManager manager) {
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
        // ACTION_UP and every other action end here with false. Other actions, such as
        // ACTION_MOVE, change nothing.
        return false;
    }
}
