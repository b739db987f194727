package com.Valrolio.contactsmanager;

import android.view.View;

class ImportPhoneContactsListener implements View.OnClickListener {

    final ContactsManager manager;

    ImportPhoneContactsListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Contacts are imported first, and settingsDialog closes only after importContacts returns.
        this.manager.importContacts();
        this.manager.settingsDialog.dismiss();
    }
}
