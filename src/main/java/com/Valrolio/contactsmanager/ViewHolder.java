package com.Valrolio.contactsmanager;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one contact row's label and icon views for ContactListAdapter.
 */
class ViewHolder {
    final ContactListAdapter adapter;
    TextView label;
    ImageView icon;

    ViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
