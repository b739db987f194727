/*
 * Handles taps in the import file browser. A folder or parent entry becomes the new browsed
 * directory and clears the selection display. A file is returned to the calling activity as the
 * result and shown with its path. Only names ending in .cmng get the database icon and enable the
 * import button.
 */
package com.Valrolio.contactsmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ExplorerItemClickListener implements AdapterView.OnItemClickListener {

    final ExplorerImport activity;

    ExplorerItemClickListener(ExplorerImport activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileEntry entry = this.activity.adapter.getEntry(position);
        if (entry.isDirectory() || entry.isParent()) {
            this.activity.rootDir = new File(entry.getPath());

            this.activity.populateList(this.activity.rootDir);

            // Moving to a new folder drops any file choice shown on screen, so import is disabled
            // again.
            this.activity.importButton.setEnabled(false);
            this.activity.messageView.setText("...");
            this.activity.messageView.setTextColor(Color.BLACK);
        } else {
            this.activity.selectedDbFile = new File(entry.getPath());

            Intent result = new Intent();
            result.putExtra("FILE_SELECTED", this.activity.selectedDbFile.getAbsolutePath());

            // The result is set for any file, whatever its extension; only the import button
            // depends on .cmng.
            this.activity.setResult(Activity.RESULT_OK, result);

            Log.i("ContactsManager", "result ok");

            this.activity.selectedPath = String.valueOf(this.activity.rootDir);
            // selectedFile holds the browsed directory; the tapped file itself is held in
            // selectedDbFile.
            this.activity.selectedFile = this.activity.rootDir;
            this.activity.fileName = String.valueOf(this.activity.selectedDbFile.getName());
            this.activity.messageView.setText(this.activity.selectedPath + "/" + this.activity.fileName);
            // endsWith is case-sensitive, so "data.CMNG" is treated as another file type.
            if (this.activity.selectedDbFile.getName().endsWith(".cmng")) {
                this.activity.imageView.setImageResource(R.drawable.db);
                this.activity.importButton.setEnabled(true);
                this.activity.messageView.setTextColor(Color.parseColor("#00FF66"));
            } else {
                this.activity.imageView.setImageResource(R.drawable.other);
                this.activity.importButton.setEnabled(false);
                this.activity.messageView.setTextColor(Color.RED);
            }
        }
    }
}
