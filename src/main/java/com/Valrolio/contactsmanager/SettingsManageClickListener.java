/*
 * Click handler that moves the user from the settings dialog to the manage dialog, both owned by
 * the ContactsManager passed in.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

class SettingsManageClickListener implements View.OnClickListener {

    final ContactsManager manager;

    SettingsManageClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Closes settingsDialog first, then opens the manage dialog.
        this.manager.settingsDialog.dismiss();
        this.manager.showManageDialog();
    }
}
