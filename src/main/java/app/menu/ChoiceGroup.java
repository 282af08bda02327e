/*
 * Gives indexed access to the children of the choice element with the tag names element, sequence,
 * group and choice, through SchemaNode.children, wrapping each DOM element on demand.
 */
package app.menu;

import org.w3c.dom.Element;

/**
 * An xs:choice: its elements, sequences, groups and nested choices.
 */
public class ChoiceGroup extends SchemaNode implements Particle, Content {

    ChoiceGroup(Element element) {
        super(element);
    }

    public int getElementCount() {
        return children("element").size();
    }

    public ElementDecl getElement(int i) {
        // Each call builds a new ElementDecl wrapper, so two calls with the same index return
        // different objects.
        return new ElementDecl(children("element").get(i));
    }

    public int getSequenceCount() {
        return children("sequence").size();
    }

    public SequenceGroup getSequence(int i) {
        return new SequenceGroup(children("sequence").get(i));
    }

    public int getGroupCount() {
        return children("group").size();
    }

    public GroupDecl getGroup(int i) {
        return new GroupDecl(children("group").get(i));
    }

    public int getChoiceCount() {
        return children("choice").size();
    }

    /**
     * Nested choices are wrapped in ChoiceGroup, so choices within choices are walked the same
     * way.
     */
    public ChoiceGroup getChoice(int i) {
        return new ChoiceGroup(children("choice").get(i));
    }
}
