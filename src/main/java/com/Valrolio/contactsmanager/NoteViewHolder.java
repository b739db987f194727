package com.Valrolio.contactsmanager;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's child views so recycled rows skip findViewById.
 */
class NoteViewHolder {
    final NoteAdapter adapter;
    TextView codeView;
    ImageView colorView;
    TextView nameView;
    ImageView noteIcon;
    LinearLayout rowLayout;

    NoteViewHolder(NoteAdapter noteAdapter) {
        this.adapter = noteAdapter;
    }
}
