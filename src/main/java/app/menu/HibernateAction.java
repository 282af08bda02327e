package app.menu;

/**
 * Modeling menu entry "Hibernate...".
 */
public class HibernateAction extends StandInAction {

    public HibernateAction() {
        super("Hibernate...", 'H');
    }
}
