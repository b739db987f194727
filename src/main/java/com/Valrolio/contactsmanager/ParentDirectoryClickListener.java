package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class ParentDirectoryClickListener implements OnClickListener {
    final ExplorerExport explorer;

    ParentDirectoryClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View arg0) {
        // Only opens the confirmation dialog; no file or folder changes here.
        this.explorer.showConfirmDialog();
    }
}
