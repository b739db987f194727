/*
 * Click handler that forwards any click, whichever view sent it, to the ContactsManager it was
 * built with.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

/**
 * Only opens the delete dialog through showDeleteDialog.
 */
class DeleteDialogClickListener implements View.OnClickListener {

    final ContactsManager manager;

    DeleteDialogClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.showDeleteDialog();
    }
}
