package com.Valrolio.contactsmanager;

import android.view.View;

class DismissRefreshListener implements View.OnClickListener {

    final ContactsManager manager;

    DismissRefreshListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Closes langDialog first, then opens the manage dialog.
        this.manager.langDialog.dismiss();
        this.manager.showManageDialog();
    }
}
