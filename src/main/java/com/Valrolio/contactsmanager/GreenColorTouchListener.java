/*
 * Picks pure green from the colour dialog: finger-down shows the pressed background on
 * greenLayout, finger-up restores it, stores green in both the text and int colour fields of the
 * shared ContactsManager, paints pickerLayout with it and closes colorDialog.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class GreenColorTouchListener implements View.OnTouchListener {
	final ContactsManager manager;

	GreenColorTouchListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				handled = true;
				this.manager.greenLayout.setBackgroundResource(R.drawable.clrbkpress);
				break;
			}
			case MotionEvent.ACTION_UP: {
				handled = true;
				this.manager.greenLayout.setBackgroundResource(R.drawable.clrbk);
				// Both forms are kept because SaveClickListener saves the text fields while the
				// int fields feed Color.rgb.
				this.manager.redText = "0";
				this.manager.greenText = "255";
				this.manager.blueText = "0";
				this.manager.redValue = 0;
				this.manager.greenValue = 255;
				this.manager.blueValue = 0;
				this.manager.pickerLayout.setBackgroundColor(Color.rgb(manager.redValue, manager.greenValue, manager.blueValue));
				this.manager.colorDialog.dismiss();
				break;
			}
		}
		return handled;
	}
}
