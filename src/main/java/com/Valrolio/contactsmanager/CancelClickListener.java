/*
 * Cancels the explorer's confirmation dialog by closing it and disabling OK, so OK stays off until
 * FileItemClickListener enables it for a newly chosen .cmng file.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
    final ExplorerExport explorer;

    CancelClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View v) {
        this.explorer.confirmDialog.dismiss();
        this.explorer.okButton.setEnabled(false);
    }
}
