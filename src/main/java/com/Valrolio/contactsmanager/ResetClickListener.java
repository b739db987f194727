/*
 * Clears the edit dialog back to a blank contact: unchecks and relabels the colour checkbox, hides
 * colorRow, empties the note, shows the unmarked image, and resets the mark, colour and note flags
 * plus every colour field to zero. The note becomes "Rien^", the same placeholder
 * SaveClickListener stores for an empty note.
 */
package com.Valrolio.contactsmanager;

import android.graphics.Color;
import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final ContactsManager manager;

	ResetClickListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void onClick(final View view) {
		this.manager.colorCheck.setChecked(false);
		this.manager.colorCheck.setText(this.manager.noColorText);
		this.manager.colorCheck.setTextColor(Color.parseColor("#FF6600"));
		this.manager.colorRow.setVisibility(View.INVISIBLE);
		this.manager.noteEdit.setText("");
		this.manager.markImage.setImageResource(R.drawable.markno);
		this.manager.markStatusText.setTextColor(Color.parseColor("#FF3300"));
		this.manager.markToggle = false;
		this.manager.markOk = false;
		this.manager.colorChecked = false;
		this.manager.noteSet = false;
		this.manager.noteValue = "Rien^";
		this.manager.redText = "0";
		this.manager.greenText = "0";
		this.manager.blueText = "0";
		this.manager.redValue = 0;
		this.manager.greenValue = 0;
		this.manager.blueValue = 0;
	}
}
