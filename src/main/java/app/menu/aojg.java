/*
 * Passes "InformationFlow" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the line of an information flow or object link (CGIInformationFlow, CGIObjectLink).
 */
public class aojg extends GraphicImporter {

    public aojg() {
        super("InformationFlow");
    }
}
