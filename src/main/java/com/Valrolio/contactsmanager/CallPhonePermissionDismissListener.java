/*
 * Whenever the dialog it is attached to closes, asks the system for CALL_PHONE with request code
 * 0, which comes back to the permission result callback.
 */
package com.Valrolio.contactsmanager;

import android.Manifest;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class CallPhonePermissionDismissListener implements OnDismissListener {
    final ContactsManager manager;

    CallPhonePermissionDismissListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.manager.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
    }
}
