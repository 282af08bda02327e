package app.menu;

/**
 * The parser service of a ModelContainer.
 */
public interface ParserService {
}
