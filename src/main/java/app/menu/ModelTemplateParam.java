/*
 * Adds to what ModelElement3 carries an optional type text for a template parameter; a null type
 * means it has none.
 */
package app.menu;

/**
 * A template parameter of a class or an operation: its name and its type, if it has one.
 */
public class ModelTemplateParam extends ModelElement3 {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
