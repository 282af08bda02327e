/*
 * Passes "InstanceSpecification" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of an object instance (CGIObjectInstance).
 */
public class aojr extends GraphicImporter {

    public aojr() {
        super("InstanceSpecification");
    }
}
