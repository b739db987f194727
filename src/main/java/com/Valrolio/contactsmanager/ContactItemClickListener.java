package com.Valrolio.contactsmanager;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsManager manager;

	ContactItemClickListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void onItemClick(final AdapterView adapterView, final View view, final int index, final long id) {
		//Get the contact map at the clicked list position
		manager.contactMap = (HashMap) manager.contactsList.getItemAtPosition(index);
		//This hashmap keys map the db tables fields and their values
		manager.nameValue = manager.contactMap.get("Name").toString();		
		// A missing key makes toString throw. Every listed column must be in the map.
		manager.codeValue = manager.contactMap.get("Code").toString();
		//The row id of the tapped contact
		manager.contactId = Integer.parseInt(manager.contactMap.get("Id").toString());
		manager.noteValue = manager.contactMap.get("Note").toString();
		//Since db table simulate boolean with string chars this parsing will retrieve boolean values from it
		manager.markOk = Boolean.parseBoolean(manager.contactMap.get("Mark").toString());
		manager.noteSet = Boolean.parseBoolean(manager.contactMap.get("Noteset").toString());
		manager.colorChecked = Boolean.parseBoolean(manager.contactMap.get("Clr").toString());
		manager.redText = manager.contactMap.get("Clrr").toString();
		manager.greenText = manager.contactMap.get("Clrg").toString();
		manager.blueText = manager.contactMap.get("Clrb").toString();
		// Clrr, Clrg and Clrb must hold decimal integers, e.g. "255" gives 255. Other text throws
		// NumberFormatException.
		manager.redValue = Integer.parseInt(manager.redText);
		manager.greenValue = Integer.parseInt(manager.greenText);
		manager.blueValue = Integer.parseInt(manager.blueText);
		manager.infoText.setText(manager.nameValue);
		manager.statusText.setText(manager.codeValue);
		// Calling is only possible once a contact has been picked.
		manager.callButton.setEnabled(true);
	}
}
