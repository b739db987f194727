/*
 * Reacts to a tap in the explorer's file list. A folder or the parent entry becomes the new
 * rootDir and is listed. Any other file becomes currentDir, is returned as the FILE_SELECTED extra
 * of an OK result and has its name shown. Only names ending in .cmng enable OK and share and
 * become sharedFile; other files disable both and turn the name red.
 */
package com.Valrolio.contactsmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.File;

class FileItemClickListener implements OnItemClickListener {
    final ExplorerExport explorer;

    FileItemClickListener(ExplorerExport explorerExport) {
        this.explorer = explorerExport;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        FileEntry item = this.explorer.adapter.getEntry(position);
        if (item.isFolder() || item.isParent()) {
            this.explorer.rootDir = new File(item.getPath());
            this.explorer.populateList(this.explorer.rootDir);
            return;
        }
        this.explorer.currentDir = new File(item.getPath());
        Intent rightIntent = new Intent();
        rightIntent.putExtra("FILE_SELECTED", this.explorer.currentDir.getAbsolutePath());
        // The result is set on every file pick, so the caller receives the last file tapped when
        // the explorer finishes.
        this.explorer.setResult(Activity.RESULT_OK, rightIntent);
        Log.i("contactsmanager", "result ok");
        // selectedPath and selectedFile record the folder that holds the file, not the file
        // itself.
        this.explorer.selectedPath = String.valueOf(this.explorer.rootDir);
        this.explorer.selectedFile = this.explorer.rootDir;
        this.explorer.fileNameInput.setText(this.explorer.currentDir.getName());
        if (this.explorer.currentDir.getName().endsWith(".cmng")) {
            this.explorer.okButton.setEnabled(true);
            this.explorer.shareButton.setEnabled(true);
            this.explorer.sharedFile = this.explorer.currentDir;
            this.explorer.fileNameInput.setTextColor(Color.parseColor("#33FF00"));
            // Drops the five characters of ".cmng", so contacts.cmng shows as contacts in green.
            this.explorer.fileNameInput.setText(this.explorer.currentDir.getName().substring(0, this.explorer.currentDir.getName().length() - 5));
            return;
        }
        this.explorer.okButton.setEnabled(false);
        this.explorer.shareButton.setEnabled(false);
        this.explorer.sharedFile = null;
        // -65536 is 0xFFFF0000, opaque red.
        this.explorer.fileNameInput.setTextColor(-65536);
    }
}
