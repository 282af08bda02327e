/*
 * Pairs a parameter's name with its type string; both are fixed once built and read through the
 * two getters.
 */
package app.menu;

/**
 * A parameter of a method reversed for a sequence diagram, with its qualified type.
 */
public class SDParameter {

    private final String name;
    private final String type;

    public SDParameter(String name, String type) {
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
