/*
 * Ends the progress operation begun by EJB diagram synchronization, on the event thread.
 */
package app.menu;

class EjbSyncDoneTask implements Runnable {
			
	public void run() {
		ProgressTracker.getInstance().endOperation();
	}

}
