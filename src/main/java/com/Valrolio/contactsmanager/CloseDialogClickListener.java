/*
 * Closes the delete confirmation dialog without deleting anything; the contact, the form fields
 * and contactId are left as they were.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class CloseDialogClickListener implements OnClickListener {
    final ContactsManager manager;

    CloseDialogClickListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onClick(View v) {
        this.manager.deleteDialog.dismiss();
    }
}
