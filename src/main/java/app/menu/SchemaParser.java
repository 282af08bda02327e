/*
 * Parses a file with a namespace-aware DOM builder, then wraps the root in XmlSchema when it is an
 * xs:schema element. The prefix found on that root is kept here and is also passed to XmlSchema's
 * static setter. That setting then holds for every later reader until the next successful parse.
 */
package app.menu;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads an XML Schema file into a SchemaDocument. The prefix of the schema namespace in the file
 * ("xs:" unless the file binds another) is kept for the reader. A lenient parser gives a document
 * without a schema for a file that is not XML, where a strict one throws.
 */
public class SchemaParser {

    private boolean lenient;
    /**
     * Keeps its last value when a parse fails or the root is not a schema.
     */
    private String prefix = "xs:";

    public void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    /** The schema namespace's prefix with its colon, such as "xs:", or "" for the default one. */
    public String getPrefix() {
        return prefix;
    }

    public SchemaDocument parse(File file) throws Exception {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // No DTD or entity is fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // A DefaultHandler ignores warnings and recoverable errors but throws on fatal ones,
            // which then reach the catch below.
            builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
            root = builder.parse(file).getDocumentElement();
        } catch (Exception e) {
            // Only a lenient parser absorbs the failure: it logs the file with the message and
            // returns a document with no schema.
            if (!lenient) {
                throw e;
            }
            ErrorLog.log(file + ": " + e.getMessage());
            return new SchemaDocument(null);
        }
        // isSchema also checks the namespace, so a root named schema in another namespace gives an
        // empty document as well.
        if (!SchemaNode.isSchema(root, "schema")) {
            return new SchemaDocument(null);
        }
        // A root written as xsd:schema gives "xsd:"; an unprefixed root in the default namespace
        // gives "".
        prefix = root.getPrefix() == null ? "" : root.getPrefix() + ":";
        XmlSchema.setSchemaPrefix(prefix);
        return new SchemaDocument(new XmlSchema(root));
    }
}
