package app.menu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Stand-in for the model API of the other modeling tool (Rhapsody), a host program that cannot run
 * here: it gives that tool's model elements from a model written as XML. Each XML element is one
 * model element, its tag the metaclass (IClass, IDiagram, CGIClass...); its attribute "name" is the
 * element's name, "role" its role in its parent (Elements when not given: Stereotypes, Tags,
 * ClassifierRoles, Messages, Graphics...), and every other attribute a property.
 */
public class XmlSourceModel implements SourceElement {

    private final Element element;

    public XmlSourceModel(Element element) {
        this.element = element;
    }

    /** The model's root element. */
    public static SourceElement read(File file) throws Exception {
        return new XmlSourceModel(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
    }

    public String getName() {
        return element.hasAttribute("name") ? element.getAttribute("name") : null;
    }

    public String getType() {
        return element.getTagName();
    }

    public SourceElement[] getChildren(String role) {
        List<SourceElement> children = new ArrayList<SourceElement>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                if (role.equals(e.hasAttribute("role") ? e.getAttribute("role") : "Elements")) {
                    children.add(new XmlSourceModel(e));
                }
            }
        }
        return children.toArray(new SourceElement[0]);
    }

    public String getProperty(String name) {
        return name.equals("name") || name.equals("role") || !element.hasAttribute(name) ? null : element.getAttribute(name);
    }

    public String[] getPropertyNames() {
        List<String> names = new ArrayList<String>();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            String name = attributes.item(i).getNodeName();
            if (!name.equals("name") && !name.equals("role")) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }
}
