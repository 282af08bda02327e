/*
 * Sets the log viewer's vertical scroll bar to a saved value when run, reaching the viewer through
 * the decode listener that created the task.
 */
package app.menu;

class ScrollRestoreTask implements Runnable {
   final int scrollValue;
   final DecodeLogListener owner;

   ScrollRestoreTask(DecodeLogListener owner, int scrollValue) {
      this.owner = owner;
      this.scrollValue = scrollValue;
   }

   public void run() {
      owner.owner.logScrollPane.getVerticalScrollBar().setValue(this.scrollValue);
   }
}
