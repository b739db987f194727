/*
 * Runs on the Timer's thread and only posts a RefreshTask to the manager's handler, so each tick's
 * work runs on that handler's thread.
 */
package com.Valrolio.contactsmanager;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
	final ContactsManager manager;

	RefreshTimerTask(final ContactsManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void run() {
		manager.handler.post(new RefreshTask(this));
	}
}
