package app.menu;

/**
 * An XML document: the name under which ModelBuilder writes the reversed model and the Hibernate
 * reverser reads mapping files. It is an IrModel and adds nothing to it.
 */
public class XmlDocument extends IrModel {
}
