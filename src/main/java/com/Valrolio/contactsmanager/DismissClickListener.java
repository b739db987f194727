/*
 * Closes the manager's noteDialog when the attached view is clicked; nothing is saved, unlike
 * SaveClickListener.
 */
package com.Valrolio.contactsmanager;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ContactsManager manager;

	DismissClickListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void onClick(final View view) {
		this.manager.noteDialog.dismiss();
	}
}
