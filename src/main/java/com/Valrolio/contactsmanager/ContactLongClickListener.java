/*
 * Handles a long press on a contact row. It copies every field of that row's map into the
 * manager's shared state, shows the name and code, and records the list scroll position before
 * opening the note dialog. The values arrive as strings and are converted here.
 */
package com.Valrolio.contactsmanager;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ContactLongClickListener implements AdapterView.OnItemLongClickListener {

    final ContactsManager manager;

    ContactLongClickListener(ContactsManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.manager.contactMap = (HashMap) this.manager.contactsList.getItemAtPosition(position);
        this.manager.nameValue = this.manager.contactMap.get("Name").toString();
        this.manager.codeValue = this.manager.contactMap.get("Code").toString();
        // The ID is the long-pressed row's own, even when several contacts share the name.
        this.manager.contactId = Integer.parseInt(this.manager.contactMap.get("Id").toString());
        this.manager.noteValue = this.manager.contactMap.get("Note").toString();
        // Boolean.parseBoolean gives true only for "true" in any case; any other text, such as
        // "1", gives false.
        this.manager.markOk = Boolean.parseBoolean(this.manager.contactMap.get("Mark").toString());
        this.manager.noteSet = Boolean.parseBoolean(this.manager.contactMap.get("Noteset").toString());
        this.manager.colorChecked = Boolean.parseBoolean(this.manager.contactMap.get("Clr").toString());
        this.manager.redText = this.manager.contactMap.get("Clrr").toString();
        this.manager.greenText = this.manager.contactMap.get("Clrg").toString();
        this.manager.blueText = this.manager.contactMap.get("Clrb").toString();
        // Each color string must be a decimal integer, for example "255", for Integer.parseInt to
        // succeed.
        this.manager.redValue = Integer.parseInt(this.manager.redText);
        this.manager.greenValue = Integer.parseInt(this.manager.greenText);
        this.manager.blueValue = Integer.parseInt(this.manager.blueText);
        this.manager.infoText.setText(this.manager.nameValue);
        this.manager.statusText.setText(this.manager.codeValue);
        this.manager.scrollPosition = this.manager.contactsList.getFirstVisiblePosition();
        this.manager.showNoteDialog();
        // Returning true consumes the long press, so the list does not also report a normal click.
        return true;
    }
}
