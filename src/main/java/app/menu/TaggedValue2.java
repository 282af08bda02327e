/*
 * A plain name and value holder; both fields stay null until their setters run.
 */
package app.menu;

/**
 * A name and value pair attached to a model element.
 */
public class TaggedValue2 {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
