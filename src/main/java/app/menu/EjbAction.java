package app.menu;

/**
 * Modeling menu entry "EJB...".
 */
public class EjbAction extends StandInAction {

    public EjbAction() {
        super("EJB...", 'E');
    }
}
