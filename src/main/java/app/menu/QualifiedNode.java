/*
 * Tree node that owns child nodes and builds a full name, joining nested names with "$" up to a
 * root, whose package is prefixed with ".".
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

public class QualifiedNode extends NamedNode {

  private List children;
  private final String packageName;


  public QualifiedNode(String packageName, String name) {
    super(name);
    this.packageName = packageName;
  }

  public String getPackageName() {
    return packageName;
  }

  /**
   * With package "a.b", root "Outer" and child "Inner", the child gives "a.b.Outer$Inner"; a root
   * with a null package gives "Outer". A child's own packageName is not used once it has a parent.
   */
  public String getFullName() {
    String nodeName = getName();
    QualifiedNode parent = getParent();
    if (parent != null) {
      return parent.getFullName() + "$" + nodeName;
    }
    else {
      if (packageName == null) {
        return nodeName;
      }
      else {
        return packageName+"."+nodeName;
      }
    }
  }

  /**
   * Adding a child also sets the child's back link to this node, which getFullName follows upward.
   */
  public void addChild(NamedNode node) {
    if (children == null) {
      children = new ArrayList();
    }
    children.add(node);
    node.setParent(this);
  }

  public NamedNode[] getChildren() {
    if (children == null) {
      // The empty result is typed QualifiedNode[], which can still be used as a NamedNode[].
      return new QualifiedNode[0];
    }
    else {
      return (NamedNode[])children.toArray(new NamedNode[children.size()]);
    }
  }

  public int getChildCount() {
    if (children == null) {
      return 0;
    }
    else {
      return children.size();
    }
  }

}
