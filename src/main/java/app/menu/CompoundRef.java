/*
 * An immutable name-and-kind pair; both fields are fixed at construction and may be null.
 */
package app.menu;

/**
 * The name and kind ("class", "struct", "protocol"...) of a doxygen compound, kept by its refid.
 */
class CompoundRef {

    final String name;
    final String kind;

    CompoundRef(String name, String kind) {
        this.name = name;
        this.kind = kind;
    }
}
