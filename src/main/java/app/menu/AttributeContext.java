/*
 * Lookup service for attribute nodes: given a node, an association, a view or an id, it returns
 * the matching model element, end or graph node.
 */
package app.menu;

/**
 * What attribute nodes are resolved in: the model element of a node, the ends of an association,
 * and the node of a view or of an id.
 */
public interface AttributeContext {

    Object findModelElement(AttributeBase node);

    ElementEnd getSourceEnd(ElementAssociation association);

    ElementEnd getTargetEnd(ElementAssociation association);

    Object findNodeForView(ElementView view);

    Object findNodeById(String id);
}
