/*
 * Writes the edit dialog's state for the selected contact back to the database and refreshes the
 * list: it opens contactDb, builds a ContactRecord from the manager's fields with booleans turned
 * into "true"/"false" text, updates the row by contactId, reloads or re-filters contactsList, then
 * closes noteDialog.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final ContactsManager manager;

	SaveClickListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void onClick(final View view) {
		this.manager.contactDb.open();
		this.manager.currentContact = new ContactRecord();
		this.manager.currentContact.setId(this.manager.contactId);
		this.manager.currentContact.setName(this.manager.nameValue);
		this.manager.currentContact.setCode(this.manager.codeValue);
		this.manager.currentContact.setClr(String.valueOf(this.manager.colorChecked));
		this.manager.currentContact.setMark(String.valueOf(this.manager.markOk));
		this.manager.currentContact.setRed(this.manager.redText);
		this.manager.currentContact.setGreen(this.manager.greenText);
		this.manager.currentContact.setBlue(this.manager.blueText);
		// noteSet and noteValue are recomputed from the edit box rather than kept from earlier
		// state, e.g. "call later" gives true and that text.
		if(this.manager.noteEdit.getText().toString().length() > 0) {
			this.manager.noteSet = true;
			this.manager.noteValue = this.manager.noteEdit.getText().toString();
		}
		else {
			//An empty note is stored as the placeholder "Rien^"
			this.manager.noteSet = false;
			this.manager.noteValue = "Rien^";
		}
		this.manager.currentContact.setNoteset(String.valueOf(this.manager.noteSet));
		this.manager.currentContact.setNote(this.manager.noteValue);
		this.manager.contactDb.update(this.manager.currentContact);
		// An empty filter reloads every contact; otherwise the same filter is reapplied so the
		// list stays as the user left it.
		if (this.manager.filterText.length() == 0 ){
			this.manager.loadContacts(this.manager.contactsList);
		}
		else{
			this.manager.filterContacts(this.manager.contactsList, this.manager.filterText);
		}
		this.manager.noteDialog.dismiss();
	}
}
