package app.menu;

/** A relationship between two elements. */
public interface MetaRelation extends MetaModelElement {

    String getId();

    MetaModelElement getFromModelElement();

    MetaModelElement getToModelElement();
}
