package app.menu;

/**
 * The undo service of a ModelContainer.
 */
public interface UndoService {
}
