/*
 * Empties the name and code fields and the manager's cached name, code and ID, then disables
 * manageButton0.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

class ClearFormListener implements View.OnClickListener {

    final ContactsManager manager;

    ClearFormListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.editName.setText("");
        this.manager.editCode.setText("");
        this.manager.cardNameTemp = "";
        this.manager.cardCodeTemp = "";
        // 0 replaces the ID of any contact chosen earlier.
        this.manager.contactId = 0;
        this.manager.manageButton0.setEnabled(false);
    }
}
