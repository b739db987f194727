package com.Valrolio.contactsmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one file row's label and icon views for FileListAdapter.
 */
class FileViewHolder {
    final FileListAdapter adapter;
    TextView label;
    ImageView icon;

    FileViewHolder(FileListAdapter adapter) {
        this.adapter = adapter;
    }
}
