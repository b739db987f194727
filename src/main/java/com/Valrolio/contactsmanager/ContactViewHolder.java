/*
 * Holds the five child views of one contact row, so ContactAdapter can reuse them from the row's
 * tag instead of looking them up on each bind.
 */
package com.Valrolio.contactsmanager;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ContactViewHolder {
    final ContactAdapter adapter;
    TextView codeView;
    ImageView colorView;
    TextView nameView;
    ImageView noteIcon;
    LinearLayout rowLayout;

    ContactViewHolder(ContactAdapter noteAdapter) {
        this.adapter = noteAdapter;
    }
}
