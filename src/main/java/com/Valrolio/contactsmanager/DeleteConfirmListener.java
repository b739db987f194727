package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class DeleteConfirmListener implements OnClickListener {
    final ContactsManager manager;

    DeleteConfirmListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onClick(View v) {
        // The delete uses contactId before it is reset to 0 below; afterwards the form is blank
        // and the list reloaded.
        this.manager.contactDb.open();
        this.manager.contactDb.deleteById(this.manager.contactId);
        this.manager.editName.setText("");
        this.manager.editCode.setText("");
        this.manager.cardNameTemp = "";
        this.manager.cardCodeTemp = "";
        this.manager.contactId = 0;
        this.manager.loadContacts(this.manager.contactsList);
        this.manager.deleteDialog.dismiss();
        this.manager.manageDialog.dismiss();
    }
}
