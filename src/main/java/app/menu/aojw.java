/*
 * Graphic importer fixed to type name "SwimlaneFrame"; all behaviour is inherited from
 * GraphicImporter.
 */
package app.menu;

/**
 * Imports the frame of swimlanes (CGISwimlaneFrame).
 */
public class aojw extends GraphicImporter {

    public aojw() {
        super("SwimlaneFrame");
    }
}
