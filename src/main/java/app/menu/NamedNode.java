/*
 * Base node holding a fixed name and a QualifiedNode parent, which QualifiedNode.addChild sets
 * when the node is attached.
 */
package app.menu;

public class NamedNode {

  private String name;
  private QualifiedNode parent;


  public NamedNode(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setParent(QualifiedNode parent) {
    this.parent = parent;
  }

  public QualifiedNode getParent() {
    return parent;
  }

}
