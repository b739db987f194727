package com.Valrolio.contactsmanager;

import android.content.Intent;
import android.view.View;

class ImportClickListener implements View.OnClickListener {

    final ContactsManager manager;

    ImportClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        this.manager.noteTemp = "ContactsManager.db";
        Intent startIntent = new Intent(ContactsManager.appContext, ExplorerImport.class);
        // Request code 0 is also used by ExportClickListener. settingsDialog is closed after the
        // browser starts.
        this.manager.startActivityForResult(startIntent, 0);
        this.manager.settingsDialog.dismiss();
    }
}
