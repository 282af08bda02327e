/*
 * Lets an editor receive its title, description and tooltip, plus the value to edit with its type
 * name.
 */
package app.menu;

/** An editor of a value, with its title, description and tooltip. */
public interface ValueEditable {
    void setTitle(String title);

    void setDescription(String description);

    void setObjectValue(ObjectValue value, String typeName);

    void setTooltip(String tooltip);
}
