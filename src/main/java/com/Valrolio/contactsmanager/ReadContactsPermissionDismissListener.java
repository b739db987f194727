/*
 * When the dialog it is attached to is dismissed, requests READ_CONTACTS with request code 1,
 * distinct from the 0 and 2 used for the calling and storage requests.
 */
package com.Valrolio.contactsmanager;

import android.Manifest;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class ReadContactsPermissionDismissListener implements OnDismissListener {
    final ContactsManager manager;

    ReadContactsPermissionDismissListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.manager.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }
}
