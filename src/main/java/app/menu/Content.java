package app.menu;

/**
 * The content model of a group: an all, a sequence or a choice.
 */
public interface Content {
}
