/*
 * Click handler holding the ContactsManager it was built with. It ignores the clicked view and
 * hands every click to that manager.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

/**
 * Only opens the language dialog through showLanguageDialog.
 */
class LanguageDialogClickListener implements View.OnClickListener {

    final ContactsManager manager;

    LanguageDialogClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.showLanguageDialog();
    }
}
