package app.menu;

/**
 * Callback used by the diagram synchronization.
 */
public interface DiagramCallback {
	
	/**
	 * Receives the selection before the synchronization starts.
	 */
	void apply(ElementSelection selection);

}
