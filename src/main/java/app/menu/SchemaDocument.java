/*
 * Wraps a parse result. The schema is null when the root is not a schema or a lenient parse
 * failed.
 */
package app.menu;

/**
 * A file read by SchemaParser: its schema, or none when the file holds no xs:schema.
 */
public class SchemaDocument {

    private final XmlSchema schema;

    SchemaDocument(XmlSchema schema) {
        this.schema = schema;
    }

    public XmlSchema getSchema() {
        return schema;
    }
}
