/*
 * Ends the progress operation begun by entity relationship diagram synchronization, on the event
 * thread.
 */
package app.menu;

class ErdSyncDoneTask implements Runnable {
			
	public void run() {
		ProgressTracker.getInstance().endOperation();
	}

}
