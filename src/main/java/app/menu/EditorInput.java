package app.menu;

/**
 * The input that a diagram editor pane shows.
 */
public interface EditorInput {
}
