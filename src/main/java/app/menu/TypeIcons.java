/*
 * Looks up element icons by key through ElementIcons, and get() builds a new instance on every
 * call.
 */
package app.menu;

import javax.swing.Icon;

/** The icon of an element by its icon key (its kind). */
class TypeIcons {

    static TypeIcons get() {
        return new TypeIcons();
    }

    Icon iconFor(String key) {
        return ElementIcons.get().getIcon(key);
    }
}
