package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class ExplorerRefreshClickListener implements OnClickListener {
    final ExplorerExport explorer;

    ExplorerRefreshClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View v) {
        // Shares the database; the file listing is not reloaded here.
        this.explorer.shareDatabase();
    }
}
