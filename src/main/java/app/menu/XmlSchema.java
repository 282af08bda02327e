/*
 * Reads an xs:schema DOM element through SchemaNode helpers. Each getter builds a fresh list of
 * wrappers from the matching children on every call. Callers therefore get independent iterators,
 * and later DOM changes show up on the next call. schemaPrefix is static, so all instances share
 * whatever value was set last.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * The xs:schema element of a schema file: its target namespace, the namespaces it binds, and its
 * global declarations.
 */
public class XmlSchema extends SchemaNode {

    /** The schema namespace's prefix of the file read last. */
    private static String schemaPrefix = "xs:";

    XmlSchema(Element element) {
        super(element);
    }

    public static String getSchemaPrefix() {
        return schemaPrefix;
    }

    public static void setSchemaPrefix(String prefix) {
        schemaPrefix = prefix;
    }

    public String getTargetNamespace() {
        return attr("targetNamespace");
    }

    /** The namespaces bound on the schema element, the default one with the prefix "". */
    public NamespaceEntry[] getNamespaces() {
        List<NamespaceEntry> list = new ArrayList<NamespaceEntry>();
        // Scans the attributes for namespace declarations and ignores all the others.
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (a.getName().equals("xmlns")) {
                list.add(new NamespaceEntry("", a.getValue()));
            } else if (a.getName().startsWith("xmlns:")) {
                // substring(6) drops "xmlns:", so "xmlns:xs" gives the prefix "xs".
                list.add(new NamespaceEntry(a.getName().substring(6), a.getValue()));
            }
        }
        return list.toArray(new NamespaceEntry[0]);
    }

    /** The URI bound by the attribute ("xmlns:p" or "xmlns"), or null. */
    public String lookupNamespace(String xmlnsAttribute) {
        return attr(xmlnsAttribute);
    }

    public Iterator getImports() {
        List<ImportRef> list = new ArrayList<ImportRef>();
        for (Element e : children("import")) {
            list.add(new ImportRef(e));
        }
        return list.iterator();
    }

    public Iterator getIncludes() {
        List<IncludeRef> list = new ArrayList<IncludeRef>();
        for (Element e : children("include")) {
            list.add(new IncludeRef(e));
        }
        return list.iterator();
    }

    public Iterator getElementDecls() {
        List<ElementDecl> list = new ArrayList<ElementDecl>();
        for (Element e : children("element")) {
            list.add(new ElementDecl(e));
        }
        return list.iterator();
    }

    public Iterator getSimpleTypes() {
        List<SimpleType> list = new ArrayList<SimpleType>();
        for (Element e : children("simpleType")) {
            list.add(new SimpleType(e));
        }
        return list.iterator();
    }

    /**
     * This is the only typed getter; the others return raw Iterators whose items callers must
     * cast.
     */
    public Iterator<ComplexType> getComplexTypes() {
        List<ComplexType> list = new ArrayList<ComplexType>();
        for (Element e : children("complexType")) {
            list.add(new ComplexType(e));
        }
        return list.iterator();
    }

    public Iterator getGroups() {
        List<GroupDecl> list = new ArrayList<GroupDecl>();
        for (Element e : children("group")) {
            list.add(new GroupDecl(e));
        }
        return list.iterator();
    }

    public Iterator getAttributeGroups() {
        // Uses attributeGroups() from the superclass, unlike the other getters, which wrap
        // children here.
        return attributeGroups().iterator();
    }

    /** The global element declaration with the name, or null. */
    public ElementDecl getElementDecl(String name) {
        for (Element e : children("element")) {
            // The name attribute is compared exactly, so a prefixed name such as "tns:item"
            // matches nothing. The first match wins, and each call returns a new wrapper.
            if (e.getAttribute("name").equals(name)) {
                return new ElementDecl(e);
            }
        }
        return null;
    }

    /** The global attribute with the name, a prefix left out, or null. */
    public SchemaAttribute getAttribute(String name) {
        // Strips everything up to the first colon, so "tns:price" gives "price". A name without a
        // colon stays whole, because indexOf gives -1 and substring(0) keeps everything.
        String local = name.substring(name.indexOf(':') + 1);
        for (SchemaAttribute a : attributes()) {
            // local is on the left of equals, so an attribute whose name is null never matches.
            if (local.equals(a.getName())) {
                return a;
            }
        }
        return null;
    }
}
