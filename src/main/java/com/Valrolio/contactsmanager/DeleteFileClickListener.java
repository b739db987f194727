/*
 * Deletes the selected file only when its name ends in .cmng. It then clears the name field,
 * rebuilds the extension filter from the launching intent's EXTENSIONS extra, relists external
 * storage from its root and reports the deletion. Any other file is left alone, and an
 * invalid-file message is shown instead. Either way the dialog closes and OK is disabled.
 */
package com.Valrolio.contactsmanager;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.io.File;

class DeleteFileClickListener implements OnClickListener {
    final ExplorerExport explorer;

    DeleteFileClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View v) {
        if (this.explorer.currentDir.getName().endsWith(".cmng")) {
            this.explorer.currentDir.delete();
            this.explorer.fileNameInput.setText("");
            Bundle b = this.explorer.getIntent().getExtras();
            // Without a bundle or an EXTENSIONS list, the earlier extensions and filter stay in
            // place.
            if (!(b == null || b.getStringArrayList("EXTENSIONS") == null)) {
                this.explorer.extensions = b.getStringArrayList("EXTENSIONS");
                this.explorer.extensionFilter = new DeleteExtensionFileFilter(this);
            }
            this.explorer.rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            this.explorer.populateList(this.explorer.rootDir);
            this.explorer.confirmDialog.dismiss();
            Toast.makeText(ExplorerExport.context, ContactsManager.fileDeletedMsg, Toast.LENGTH_LONG).show();
        } else {
            this.explorer.confirmDialog.dismiss();
            Toast.makeText(ExplorerExport.context, ContactsManager.invalidFileMsg, Toast.LENGTH_LONG).show();
        }
        this.explorer.okButton.setEnabled(false);
    }
}
