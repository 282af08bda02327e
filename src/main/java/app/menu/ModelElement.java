package app.menu;

/** A class whose reference leads to the table it is mapped to. */
public interface ModelElement extends MetaObject {

    ModelElementRef getRef();
}
