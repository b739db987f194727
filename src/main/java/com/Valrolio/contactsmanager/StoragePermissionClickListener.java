/*
 * Guards the settings action with the write-storage permission. If WRITE_EXTERNAL_STORAGE is not
 * granted, the click only starts the permission request; the settings dialog opens from this click
 * only when the permission is already granted.
 */
package com.Valrolio.contactsmanager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;

class StoragePermissionClickListener implements OnClickListener {
    final ContactsManager manager;

    StoragePermissionClickListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(this.manager, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.manager.requestStoragePermission();
        } else {
            this.manager.showSettingsDialog();
        }
    }
}
