/*
 * Holds the program's single Controller in an eagerly created singleton, so every menu and toolbar
 * command reaches the same controller object.
 */
package app.menu;

/**
 * Hands menu and toolbar commands to the controller.
 */
public class ActionDispatcher {

    private static final ActionDispatcher instance = new ActionDispatcher();

    private final Controller controller = new Controller();

    public static ActionDispatcher getInstance() {
        return instance;
    }

    public Controller getController() {
        return controller;
    }
}
