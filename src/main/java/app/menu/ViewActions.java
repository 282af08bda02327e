/*
 * Each view command hands its display name and a null second argument to Controller and does no
 * other work.
 */
package app.menu;

/**
 * The view commands. Each one whose work this build does not hold is a stand-in (see
 * Controller.standIn and the README).
 */
public class ViewActions {

    public void openStyle() {
        Controller.standIn("Style", null);
    }

    public void openNicknames() {
        Controller.standIn("Nicknames", null);
    }

    public void openGridSettings() {
        Controller.standIn("Grid Settings", null);
    }
}
