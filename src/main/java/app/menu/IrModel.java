/*
 * Holds one DOM document, which is either built empty for writing the reversed model or replaced
 * by parsing a file or a reader. Every parse uses a new builder with two helpers: an entity
 * resolver that maps the listed DTD locations to bundled resources and gives empty input for
 * anything else, and an error handler that logs warnings and errors but stops on fatal ones. Parse
 * failures become IllegalArgumentException with a localized message. getOutput writes the document
 * back as indented XML, and append copies another document's top-level content under this one's
 * root.
 */
package app.menu;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * An XML document: the reversed model that ModelBuilder.toIRModel writes ("IRModel" element with
 * IRPackage, IRClass... inside), or an XML file read in. External DTDs are read from the program
 * itself (the Hibernate mapping DTD) or taken as empty; nothing is fetched from the network.
 */
public class IrModel {

    /** Where DTDs named by these locations are found among the program's resources. */
    private static final String[][] DTD_FOLDERS = {
        { "http://www.hibernate.org/dtd/", "/org/hibernate/" },
        { "http://hibernate.sourceforge.net/", "/org/hibernate/" },
    };

    /**
     * Replaced on every successful parse, and null after close, after which getRoot returns null.
     */
    private Document document;
    /**
     * Read when parsing starts, so it must be set before parse is called.
     */
    private boolean validating;

    public IrModel() {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            // Fails only when no DOM builder can be created.
            throw new IllegalStateException(e);
        }
    }

    /** The document itself, to which the root element is added. */
    public XmlElement getRootNode() {
        // Wraps the document node, not an element, so the caller appends the root element to it.
        return new XmlElement(document);
    }

    /** Whether a file read next is checked against its DTD; what it breaks is logged. */
    public void setValidating(boolean validating) {
        this.validating = validating;
    }

    /**
     * Reads the file into this document.
     *
     * @throws IllegalArgumentException with the reason when the file cannot be read as XML
     */
    public IrModel parse(File file) {
        // Using the file's URI as the system id lets relative references resolve against the
        // file's location.
        InputSource source = new InputSource(file.toURI().toString());
        return parse(source, file.getName());
    }

    public IrModel parseFile(File file) {
        return parse(file);
    }

    public IrModel parseReader(Reader reader) {
        return parse(new InputSource(reader), "XML");
    }

    private IrModel parse(InputSource source, String name) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validating);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Every external entity goes through resolve, so nothing is fetched over the network.
            builder.setEntityResolver((publicId, systemId) -> resolve(systemId));
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException e) {
                    ErrorLog.log(name + ":" + e.getLineNumber() + ": " + e.getMessage());
                }

                public void error(SAXParseException e) {
                    // Recoverable errors, validation errors among them, are only logged, so an
                    // invalid document still loads.
                    warning(e);
                }

                public void fatalError(SAXParseException e) throws SAXParseException {
                    // Rethrowing ends builder.parse; the exception is caught below and rewrapped.
                    throw e;
                }
            });
            // When parsing fails, this assignment is never reached and the document keeps its
            // earlier content.
            document = builder.parse(source);
        } catch (SAXParseException e) {
            throw new IllegalArgumentException(Messages.getInstance().format("Unable to read {0}: {1}",
                    new String[] { name, "line " + e.getLineNumber() + ": " + e.getMessage() }), e);
        } catch (Exception e) {
            // String.valueOf keeps a null message from failing the formatting; it shows as "null".
            throw new IllegalArgumentException(Messages.getInstance().format("Unable to read {0}: {1}",
                    new String[] { name, String.valueOf(e.getMessage()) }), e);
        }
        return this;
    }

    /** The DTD from the program's resources when it has it, else an empty one. */
    private static InputSource resolve(String systemId) {
        for (String[] folder : DTD_FOLDERS) {
            if (systemId != null && systemId.startsWith(folder[0])) {
                // For a system id that starts with a listed prefix, the prefix is swapped for the
                // resource folder, and the rest of the id names the resource file.
                InputStream in = IrModel.class.getResourceAsStream(folder[1] + systemId.substring(folder[0].length()));
                if (in != null) {
                    InputSource source = new InputSource(in);
                    source.setSystemId(systemId);
                    return source;
                }
            }
        }
        // Empty input makes any other external DTD or entity contribute nothing instead of being
        // fetched.
        return new InputSource(new StringReader(""));
    }

    /** The document's root element, or null when it has none. */
    public XmlElement getRoot() {
        // Returns null both after close and for an empty document.
        return document == null || document.getDocumentElement() == null ? null : new XmlElement(document.getDocumentElement());
    }

    public XmlElement root() {
        return getRoot();
    }

    /** Lets go of the document. */
    public void close() {
        document = null;
    }

    /** The document as XML text. */
    public String getOutput() {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // Asks for indented output so the written XML is readable.
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(document), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The importer links the classes that operations use before the model is written, so a
     * written document has nothing left to link.
     */
    public void linkMethodTypes() {
    }

    /** Adds the packages of the other document to this one's root element. */
    void append(IrModel other) {
        // Both documents need a root element. Only the other root's children are copied, not its
        // attributes, and importNode makes deep copies owned by this document, because a DOM node
        // cannot be moved between documents.
        for (Node n = other.document.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            document.getDocumentElement().appendChild(document.importNode(n, true));
        }
    }
}
