/*
 * Pairs a field's name with its type string as the reverse-engineering pass gives them; both are
 * fixed once built.
 */
package app.menu;

/**
 * A field of a class reversed for a sequence diagram, with its qualified type.
 */
public class SDField {

    private final String name;
    private final String type;

    public SDField(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
