/*
 * Exports the database into the folder being browsed. A File for rootDir is placed in the static
 * exportDir before exportDatabase runs. The listing is then reset to the root of external storage,
 * with a filter rebuilt from the EXTENSIONS extra when the intent carries one.
 */
package com.Valrolio.contactsmanager;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;

class ExportDatabaseClickListener implements OnClickListener {
    final ExplorerExport explorer;

    ExportDatabaseClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onClick(View v) {
        // This has to happen before rootDir is overwritten with the storage root a few lines
        // below.
        ExplorerExport.exportDir = new File(this.explorer.rootDir, "");
        this.explorer.exportDatabase();
        Bundle b = this.explorer.getIntent().getExtras();
        if (!(b == null || b.getStringArrayList("EXTENSIONS") == null)) {
            this.explorer.extensions = b.getStringArrayList("EXTENSIONS");
            this.explorer.extensionFilter = new ExportExtensionFileFilter(this);
        }
        this.explorer.rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        this.explorer.populateList(this.explorer.rootDir);
    }
}
