package app.menu;

/**
 * The render service of a ModelContainer.
 */
public interface RenderService {
}
