package com.Valrolio.contactsmanager;

import android.view.View;

class DismissRefreshListener implements View.OnClickListener {

    final ContactsManager manager;

    DismissRefreshListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Closes settingsDialog first, then opens the manage dialog.
        this.manager.settingsDialog.dismiss();
        this.manager.showManageDialog();
    }
}
