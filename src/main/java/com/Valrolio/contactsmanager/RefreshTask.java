package com.Valrolio.contactsmanager;

class RefreshTask implements Runnable {
	final RefreshTimerTask task;

	RefreshTask(final RefreshTimerTask refreshTimerTask) {
		super();
		task = refreshTimerTask;
	}
	//Count ticks while running; after 1000 ticks stop the timer and reset the counter
	@Override
	public void run() {
		if (task.manager.running) {
			++task.manager.tickCount;
			// Counts only while running. At exactly 1000 ticks the timer stops and the count goes
			// back to 0.
			switch (task.manager.tickCount) {
			case 1000:
				// The timer is stopped before the reset and verifyIntegrity.
				task.manager.stopRefreshTimer();				
				task.manager.tickCount = 0;
				task.manager.running = false;
				task.manager.verifyIntegrity();
				break;
			default:
				break;
			}
		}
	}
}
