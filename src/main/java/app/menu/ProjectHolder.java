/*
 * Lets a synchronization get its project through one getter.
 */
package app.menu;

/** Gives the project that a synchronization works on. */
public interface ProjectHolder {

    Project getProject();
}
