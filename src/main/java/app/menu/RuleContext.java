/*
 * Holds the one model that every rule of a check run reads; it is fixed at construction.
 */
package app.menu;

/** What a run of the ORM rules shares: the model it checks. */
public class RuleContext {

    private final ModelContent model;

    public RuleContext(ModelContent model) {
        this.model = model;
    }

    public ModelContent getModel() {
        return model;
    }
}
