/*
 * Lets a reverse engineering source hand over its items as an array.
 */
package app.menu;

/**
 * A source of reverse engineering: the items it offers.
 */
public interface ReverseSource {

    ImportedItem[] getItems();
}
