/*
 * Static helpers over parsed schemas: name lookups that strip a QName prefix, and the mapping from
 * namespaces to dotted package names.
 */
package app.menu;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lookups in a schema, and the mapping of namespace URIs to package names.
 */
public class SchemaUtil {

    private SchemaUtil() {
    }

    /** The xs:key of the element's schema with the referred name (its prefix left out), or null. */
    public static KeyDecl findKey(ElementDecl element, String refer) {
        // With no colon, indexOf returns -1 and the whole name is kept; "po:orderKey" gives
        // "orderKey".
        String name = refer.substring(refer.indexOf(':') + 1);
        // Searches every xs:key in the owner document at any depth, not only the keys of this
        // element. It returns the first match in document order.
        NodeList keys = element.element.getOwnerDocument().getElementsByTagNameNS(SchemaNode.XSD_NS, "key");
        for (int i = 0; i < keys.getLength(); i++) {
            if (name.equals(((Element) keys.item(i)).getAttribute("name"))) {
                return new KeyDecl((Element) keys.item(i));
            }
        }
        return null;
    }

    /** The package named after the namespace (see toJavaName), made if missing. */
    public static ModelPackage findOrCreatePackage(String namespace, ModelBuilder builder) {
        // Equal namespaces always map to the same dotted name, so they always ask the builder for
        // the same package.
        return builder.findOrCreatePackage(toJavaName(namespace));
    }

    /**
     * A dotted name from a namespace URI: the scheme is left out and every run of characters that
     * cannot be in a Java name becomes a dot. "http://example.com/po" gives "example.com.po", and
     * "http://example.com/po.Order" gives "example.com.po.Order". Null gives "".
     */
    public static String toJavaName(String uri) {
        if (uri == null) {
            return "";
        }
        int scheme = uri.indexOf("://");
        String s = scheme == -1 ? uri : uri.substring(scheme + 3);
        StringBuilder sb = new StringBuilder();
        // A case without a scheme: "tag:a-1" splits into "tag", "a" and "1". The digit-led part
        // gets an underscore, giving "tag.a._1".
        for (String part : s.split("[^\\p{javaJavaIdentifierPart}]+")) {
            // A leading separator makes split return an empty first part; skipping it here keeps a
            // dot from opening the name.
            if (part.length() > 0) {
                sb.append(sb.length() == 0 ? "" : ".");
                sb.append(Character.isJavaIdentifierStart(part.charAt(0)) ? "" : "_").append(part);
            }
        }
        return sb.toString();
    }

    /** The global complex type named by the type name (its prefix left out), or null. */
    public static ComplexType findComplexType(XmlSchema schema, String typeName) {
        // The prefix is dropped as in findKey, so types are matched by local name only, whatever
        // namespace the prefix named.
        String name = typeName.substring(typeName.indexOf(':') + 1);
        for (Iterator<ComplexType> i = schema.getComplexTypes(); i.hasNext();) {
            ComplexType t = i.next();
            if (name.equals(t.getName())) {
                return t;
            }
        }
        return null;
    }
}
