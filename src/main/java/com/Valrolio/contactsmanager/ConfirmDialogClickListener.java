/*
 * Hands the click straight to the explorer's showConfirmDialog, which brings up the dialog that
 * CancelClickListener and DeleteFileClickListener later close.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmDialogClickListener implements OnClickListener {
    final ExplorerExport explorer;

    ConfirmDialogClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View arg0) {
        this.explorer.showConfirmDialog();
    }
}
