/*
 * Mutable pair of namespace prefix and URI, built only from inside this package.
 */
package app.menu;

/**
 * A namespace bound on the schema element: its prefix ("" for the default namespace) and URI.
 */
public class NamespaceEntry {

    public String prefix;
    public String uri;

    NamespaceEntry(String prefix, String uri) {
        this.prefix = prefix;
        this.uri = uri;
    }
}
