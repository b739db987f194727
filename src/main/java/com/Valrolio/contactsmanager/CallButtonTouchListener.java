/*
 * Drives the call button. A press highlights its line background and whitens the status text. A
 * release restores the background, then either starts the CALL_PHONE permission request or, when
 * the permission is already granted, colours the status text and starts a direct call to the URI
 * that buildCallUri makes from codeValue.
 */
package com.Valrolio.contactsmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CallButtonTouchListener implements OnTouchListener {
    final ContactsManager manager;

    CallButtonTouchListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on the press is what lets the view deliver the matching release.
            case MotionEvent.ACTION_DOWN:
                this.manager.lineLayout.setBackgroundResource(R.drawable.backline2);
                this.manager.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                return true;
            case MotionEvent.ACTION_UP:
                this.manager.lineLayout.setBackgroundResource(R.drawable.backline);
                // The permission is checked at release time because ACTION_CALL needs it, and it
                // may have been revoked since the last call.
                if (ContextCompat.checkSelfPermission(this.manager, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    this.manager.requestCallPermission();
                } else {
                    this.manager.statusText.setTextColor(Color.parseColor("#FFCC00"));
                    this.manager.startActivity(new Intent(Intent.ACTION_CALL, this.manager.buildCallUri(this.manager.codeValue)));
                }
                return true;
            default:
                return false;
        }
    }
}
