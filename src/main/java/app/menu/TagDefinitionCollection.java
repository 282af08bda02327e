package app.menu;

/**
 * The tag definitions of a stereotype: its children of the kind TaggedValueDefinition.
 */
public class TagDefinitionCollection {

    private final Stereotype2 stereotype;

    public TagDefinitionCollection(Stereotype2 stereotype) {
        this.stereotype = stereotype;
    }

    public MetaModelElement[] toChildrenArray(String kind) {
        return stereotype.toChildrenArray(kind);
    }
}
