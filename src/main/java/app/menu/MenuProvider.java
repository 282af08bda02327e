/*
 * Each default method calls the next in the ring, so the calls only stop at a method the provider
 * overrides.
 */
package app.menu;

/**
 * The definition of a model type's property popup menu. The providers name their one factory
 * method in four ways; each provider writes one of them, and the others reach it through this
 * ring of defaults (build, createMenu, createMenuProcessor, getPopupMenu, back to build).
 */
public interface MenuProvider {

    default ActionMenu build() {
        return createMenu();
    }

    default ActionMenu createMenu() {
        return createMenuProcessor();
    }

    default ActionMenu createMenuProcessor() {
        return getPopupMenu();
    }

    default ActionMenu getPopupMenu() {
        return build();
    }
}
