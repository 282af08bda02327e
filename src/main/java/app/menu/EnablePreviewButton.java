package app.menu;

/**
 * Enables the preview button after it is shown.
 */
class EnablePreviewButton implements Runnable {

    final RevisionCellEditor outer;

    EnablePreviewButton(RevisionCellEditor outer) {
        this.outer = outer;
    }

    /**
     * Runs on the event thread once the pending editor setup events are handled.
     */
    public void run() {
        outer.previewButton.setEnabled(true);
    }
}
