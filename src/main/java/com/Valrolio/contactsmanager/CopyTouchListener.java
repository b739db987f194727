/*
 * On finger-down shows the pressed copy background; on finger-up restores it, puts the selected
 * contact's name and code on the system clipboard as one plain-text clip and shows copyToClipText
 * in a long toast.
 */
package com.Valrolio.contactsmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class CopyTouchListener implements View.OnTouchListener {
	final ContactsManager manager;

	CopyTouchListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		boolean handled = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			this.manager.copyLayout.setBackgroundResource(R.drawable.copyclck);
			handled = true;
			break;
		}
		case MotionEvent.ACTION_UP: {
			this.manager.copyLayout.setBackgroundResource(R.drawable.copy);
			final ClipboardManager clipboardManager = (ClipboardManager)this.manager.getSystemService(Context.CLIPBOARD_SERVICE);
			// Name and code come from the manager's last selection joined by a newline, e.g.
			// "Ann\n555"; "label" is only the clip's description, not copied text.
			final ClipData databaseInfoCopy = ClipData.newPlainText("label", this.manager.nameValue + "\n" + this.manager.codeValue);
			clipboardManager.setPrimaryClip(databaseInfoCopy);
			Toast.makeText(ContactsManager.appContext,this.manager.copyToClipText,Toast.LENGTH_LONG).show();
			handled = true;
			break;
		}
		}
		return handled;
	}
}
