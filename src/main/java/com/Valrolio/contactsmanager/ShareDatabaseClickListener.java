/*
 * Passes a share-button click to the explorer's shareDatabase; FileItemClickListener enables this
 * button only once a .cmng file is chosen and stored as sharedFile.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class ShareDatabaseClickListener implements OnClickListener {
    final ExplorerExport explorer;

    ShareDatabaseClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View v) {
        this.explorer.shareDatabase();
    }
}
