package com.Valrolio.contactsmanager;

import android.view.View;

/**
 * Opens the manage dialog on the selected contact through showManageDialog.
 */
class ManageClickListener implements View.OnClickListener {

    final ContactsManager manager;

    ManageClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.showManageDialog();
    }
}
