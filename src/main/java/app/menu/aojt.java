/*
 * Passes "Partition" to GraphicImporter and adds no behaviour of its own.
 */
package app.menu;

/**
 * Imports the shape of a partition (CGIPartition).
 */
public class aojt extends GraphicImporter {

    public aojt() {
        super("Partition");
    }
}
