package com.Valrolio.contactsmanager;

import android.view.View;

/**
 * Only opens the language dialog through showLanguageDialog.
 */
class SaveClickListener2 implements View.OnClickListener {

    final ContactsManager manager;

    SaveClickListener2(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.showLanguageDialog();
    }
}
