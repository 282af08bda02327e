/*
 * Lets factories and mappers attach a meta element to a model element and fetch it back.
 */
package app.menu;

public interface MetaElementHolder {
    public void setMetaElement(MetaElement mElement);
    public MetaElement getMetaElement();
}
