/*
 * Runs the import of the chosen database file to completion, then finishes the browser screen so
 * the caller's screen returns.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

class ImportDatabaseClickListener implements View.OnClickListener {

    final ExplorerImport activity;

    ImportDatabaseClickListener(ExplorerImport activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.importDatabase();
        this.activity.finish();
    }
}
