/*
 * Keeps a reference to the ContactsManager that owns the settings dialog and acts on it only
 * through onClick.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

/**
 * Closes settingsDialog and changes nothing else.
 */
class DismissListener implements View.OnClickListener {

    final ContactsManager manager;

    DismissListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.settingsDialog.dismiss();
    }
}
