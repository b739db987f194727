/*
 * When its dialog is dismissed, asks the system for WRITE_EXTERNAL_STORAGE under request code 2,
 * which the permission result callback uses to tell this request from the others.
 */
package com.Valrolio.contactsmanager;

import android.Manifest;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class WriteStoragePermissionDismissListener implements OnDismissListener {
    final ContactsManager manager;

    WriteStoragePermissionDismissListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.manager.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }
}
