package app.menu;

import java.util.List;

/**
 * The names of the stereotypes applied to an element.
 */
public class StereotypeSet {

    private final List<String> names;

    public StereotypeSet(List<String> names) {
        this.names = names;
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
