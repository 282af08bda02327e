/*
 * Lets a holder ask a view to reload without knowing its type; RevisionContext forwards the call
 * to one.
 */
package app.menu;

/** A view that can load its content again. */
interface Reloadable {

    void reload();
}
