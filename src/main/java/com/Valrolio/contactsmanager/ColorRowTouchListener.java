/*
 * Swaps colorRow to the pressed drawable on finger-down, then on finger-up restores the normal
 * drawable and asks the shared ContactsManager to show its colour picker; any other touch action
 * is left unhandled and returns false.
 */
package com.Valrolio.contactsmanager;

import android.view.MotionEvent;
import android.view.View;

class ColorRowTouchListener implements View.OnTouchListener {
	final ContactsManager manager;

	ColorRowTouchListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handled = true;
			this.manager.colorRow.setBackgroundResource(R.drawable.clrbkpress);
			break;
		case MotionEvent.ACTION_UP:
			handled = true;
			this.manager.colorRow.setBackgroundResource(R.drawable.clrbk);
			this.manager.showColorPicker();
			break;
		}
		return handled;
	}
}
