/*
 * Makes the SMS area act as a button. Pressing swaps in a pressed background. Releasing restores
 * it, closes the note dialog and opens the SMS dialog.
 */
package com.Valrolio.contactsmanager;

import android.view.MotionEvent;
import android.view.View;

class SmsTouchListener implements View.OnTouchListener {

    final ContactsManager manager;

    SmsTouchListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                flag = true;
                this.manager.smsLayout.setBackgroundResource(R.drawable.smsclck);
                break;
            case MotionEvent.ACTION_UP:
                flag = true;
                this.manager.smsLayout.setBackgroundResource(R.drawable.sms);
                this.manager.noteDialog.dismiss();
                this.manager.showSmsDialog();
                break;
        }
        // Only ACTION_DOWN and ACTION_UP are consumed; other actions return false.
        return flag;
    }
}
