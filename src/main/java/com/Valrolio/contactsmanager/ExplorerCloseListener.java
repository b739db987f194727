package com.Valrolio.contactsmanager;

import android.view.View;

class ExplorerCloseListener implements View.OnClickListener {

    final ExplorerImport activity;

    ExplorerCloseListener(ExplorerImport activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // importDatabase runs to completion first, and only then is the browser closed.
        this.activity.importDatabase();
        this.activity.finish();
    }
}
