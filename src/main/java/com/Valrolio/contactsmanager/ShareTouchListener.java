/*
 * Gives shareLayout pressed feedback on finger-down; on finger-up restores it and opens a system
 * share chooser with the selected contact's name and code as plain text. Other touch actions
 * return false.
 */
package com.Valrolio.contactsmanager;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {
	final ContactsManager manager;

	ShareTouchListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handled = true;
			this.manager.shareLayout.setBackgroundResource(R.drawable.sharenclck);
			break;
		case MotionEvent.ACTION_UP:
			handled = true;
			this.manager.shareLayout.setBackgroundResource(R.drawable.sharen);
			// The text is name then code on the next line, e.g. "Ann\n555", from the manager's
			// last selection.
			ShareCompat.IntentBuilder.from(this.manager).setType("text/plain").setChooserTitle("Chooser title").setText(this.manager.nameValue + "\n" + this.manager.codeValue).startChooser();
			break;
		}
		return handled;
	}
}
