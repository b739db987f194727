/*
 * Handles a tap in the SMS picker list by opening the messaging app addressed to the tapped
 * entry's Code, then closing smsDialog.
 */
package com.Valrolio.contactsmanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class SmsItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsManager manager;

	SmsItemClickListener(final ContactsManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onItemClick(final AdapterView adapterView, final View view, final int index, final long id) {
		this.manager.contactDb.open();
		this.manager.contactMap = (HashMap)this.manager.smsList.getItemAtPosition(index);
		this.manager.cardTemp = this.manager.contactMap.get("Name").toString();
		this.manager.cardTemp2 = this.manager.contactMap.get("Code").toString();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setType("vnd.android-dir/mms-sms");
		// The recipient comes from the tapped row, but the body carries nameValue and codeValue,
		// the contact selected earlier in the main list, e.g. tapping Bob sends Ann's name and
		// number to Bob.
		intent.putExtra("address", this.manager.cardTemp2);
		intent.putExtra("sms_body", this.manager.nameValue + "\n" + this.manager.codeValue);
		this.manager.startActivity(intent);
		this.manager.smsDialog.dismiss();
	}
}
