/*
 * Refilters the contact list on every edit of the search field. An empty field reloads all
 * contacts; otherwise the current text is used as the filter.
 */
package com.Valrolio.contactsmanager;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    private final ContactsManager manager;

    SearchTextWatcher(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field text rather than the changed span in s, so each call filters by
        // the full query.
        this.manager.filterText = this.manager.searchEdit.getText().toString();
        if (this.manager.filterText.length() == 0) {
            this.manager.loadContacts(this.manager.contactsList);
        } else {
            this.manager.filterContacts(this.manager.contactsList, this.manager.filterText);
        }
    }
}
