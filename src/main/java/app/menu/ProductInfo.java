/*
 * Keeps the product name as one constant that file filters and other labels build their text from.
 */
package app.menu;

/**
 * The product's name, as titles and menu labels show it.
 */
public class ProductInfo {

    public static final String productName = "Quillbrook";
}
