/*
 * Opens the export file browser from the settings dialog as an activity that returns a result, so
 * ContactsManager gets that screen's outcome back.
 */
package com.Valrolio.contactsmanager;

import android.content.Intent;
import android.view.View;

class ExportClickListener implements View.OnClickListener {

    private final ContactsManager manager;

    ExportClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        Intent startIntent = new Intent(ContactsManager.appContext, ExplorerExport.class);
        // Uses request code 0, the same as ImportClickListener, then closes settingsDialog.
        this.manager.startActivityForResult(startIntent, 0);
        this.manager.settingsDialog.dismiss();
    }
}
