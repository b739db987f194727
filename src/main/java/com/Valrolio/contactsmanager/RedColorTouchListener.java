/*
 * Picks pure red from the colour dialog the same way: finger-down gives redLayout its pressed
 * background, finger-up restores it, writes 255/0/0 into the manager's text and int colour fields,
 * paints pickerLayout and dismisses colorDialog.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class RedColorTouchListener implements View.OnTouchListener {
	final ContactsManager manager;

	RedColorTouchListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				handled = true;
				this.manager.redLayout.setBackgroundResource(R.drawable.clrbkpress);
				break;
			}
			case MotionEvent.ACTION_UP: {
				handled = true;
				this.manager.redLayout.setBackgroundResource(R.drawable.clrbk);
				this.manager.redText = "255";
				this.manager.greenText = "0";
				this.manager.blueText = "0";
				this.manager.redValue = 255;
				this.manager.greenValue = 0;
				this.manager.blueValue = 0;
				// Color.rgb(255, 0, 0) gives opaque red; the preview reads the int fields, while a
				// later save reads the text ones.
				this.manager.pickerLayout.setBackgroundColor(Color.rgb(manager.redValue, manager.greenValue, manager.blueValue));
				this.manager.colorDialog.dismiss();
				break;
			}
		}
		return handled;
	}
}
