/*
 * Gives the contact editor's colour row press feedback and opens the colour picker: finger-down
 * swaps colorRow to the pressed drawable, finger-up restores the normal drawable and calls
 * showColorPicker on the shared ContactsManager.
 */
package com.Valrolio.contactsmanager;

import android.view.MotionEvent;
import android.view.View;

/**
 * Same behaviour as ColorRowTouchListener, working on the same colorRow.
 */
class ColorPickerTouchListener implements View.OnTouchListener {
	final ContactsManager manager;

	ColorPickerTouchListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		// Only down and up are consumed; returning true on down keeps the rest of the gesture
		// coming to this listener.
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
