/*
 * Adds nothing to NamedNode; because it is not a QualifiedNode, it cannot hold children.
 */
package app.menu;

public class PlainNode extends NamedNode {


  public PlainNode(String name) {
    super(name);
  }

}
