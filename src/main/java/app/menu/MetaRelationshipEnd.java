package app.menu;

/** One end of an association: its role name, multiplicity, navigability and class. */
public interface MetaRelationshipEnd extends MetaModelElement {

    MetaAssociation getAssociation();

    void setClassifier(MetaClassifier classifier);
}
