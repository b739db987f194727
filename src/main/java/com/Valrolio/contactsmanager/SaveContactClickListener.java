/*
 * Saves the contact form. Name and code go into the manager's temporary fields, an empty one is
 * refused with a toast and focus on that field, and otherwise the name is looked up in the
 * database. A new name is inserted as a fresh record and an existing one is updated in place.
 * Either way the mark comes from markOk, the list reloads, a toast reports the result and the
 * manage dialog closes.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SaveContactClickListener implements OnClickListener {
    final ContactsManager manager;

    SaveContactClickListener(ContactsManager contactsManager) {
        this.manager = contactsManager;
    }

    @Override
    public void onClick(View view) {
        this.manager.cardNameTemp = this.manager.editName.getText().toString();
        this.manager.cardCodeTemp = this.manager.editCode.getText().toString();
        // Name is checked before code, so when both are empty only the name field gets focus.
        if (this.manager.cardNameTemp.length() == 0) {
            Toast.makeText(ContactsManager.appContext, this.manager.fillInMsg, Toast.LENGTH_SHORT).show();
            this.manager.editName.requestFocus();
        } else if (this.manager.cardCodeTemp.length() == 0) {
            Toast.makeText(ContactsManager.appContext, this.manager.fillInMsg, Toast.LENGTH_SHORT).show();
            this.manager.editCode.requestFocus();
        } else {
            // The database is opened before findByName, insert or update use it.
            this.manager.contactDb.open();
            // The lookup is by name only, so saving a known name with a new code changes that
            // contact rather than adding a second one.
            ContactRecord found = this.manager.contactDb.findByName(this.manager.cardNameTemp);
            if (found == null) {
                // A new record gets the colour and note values that importContacts gives one.
                this.manager.currentContact = new ContactRecord(null, null, null, "false", "0", "0", "0", "false", "Rien^");
                this.manager.currentContact.setName(this.manager.cardNameTemp);
                this.manager.currentContact.setCode(this.manager.cardCodeTemp);
                // The mark is stored as the string form of markOk; ContactAdapter highlights a row
                // only when this string is "true".
                this.manager.currentContact.setMark(String.valueOf(this.manager.markOk));
                this.manager.contactDb.insert(this.manager.currentContact);
                this.manager.loadContacts(this.manager.contactsList);
                Toast.makeText(ContactsManager.appContext, this.manager.addedMsg, Toast.LENGTH_SHORT).show();
                this.manager.manageDialog.dismiss();
                return;
            }
            // A name already present updates the record that findByName returned, keeping its id,
            // colour and note values.
            this.manager.currentContact = found;
            this.manager.currentContact.setName(this.manager.cardNameTemp);
            this.manager.currentContact.setCode(this.manager.cardCodeTemp);
            this.manager.currentContact.setMark(String.valueOf(this.manager.markOk));
            this.manager.contactDb.update(this.manager.currentContact);
            this.manager.loadContacts(this.manager.contactsList);
            Toast.makeText(ContactsManager.appContext, this.manager.updatedLabel, Toast.LENGTH_SHORT).show();
            this.manager.manageDialog.dismiss();
        }
    }
}
