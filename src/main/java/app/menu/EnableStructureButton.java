package app.menu;

/**
 * Enables the structure button after it is shown.
 */
class EnableStructureButton implements Runnable {

    final RevisionCellEditor outer;

    EnableStructureButton(RevisionCellEditor outer) {
        this.outer = outer;
    }

    /**
     * Runs on the event thread once the pending editor setup events are handled.
     */
    public void run() {
        outer.structureButton.setEnabled(true);
    }
}
