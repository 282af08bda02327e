/*
 * An immutable record from the project file, holding id, name, type, parent id and content. The
 * content has the layout that DifferenceCalculator parses.
 */
package app.menu;

/** A record of the project file. */
class ElementRecord {

    private final String id;
    private final String name;
    private final String type;
    /**
     * Read directly by the package, without a getter.
     */
    final String parentId;
    private final String content;

    ElementRecord(String id, String name, String type, String parentId, String content) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.parentId = parentId;
        this.content = content;
    }

    String getId() {
        return id;
    }

    String getName() {
        return name;
    }

    String getType() {
        return type;
    }

    /** The ids of the element's attributes, as a string list, then a line for its name, documentation and each property. */
    String getContent() {
        return content;
    }
}
