/*
 * Closes the manager's manageDialog on click and leaves every field and all contact data
 * unchanged.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final ContactsManager manager;

    DismissDialogListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.manageDialog.dismiss();
    }
}
