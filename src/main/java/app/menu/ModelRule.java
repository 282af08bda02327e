/*
 * Base of the ORM checks: a subclass's check walks the model and calls fail on the first offender,
 * which records the element and message and calls reportProblem; reportFailure turns that pair
 * into a ProblemReport for ProblemManager. The helpers read ORM structure through element
 * properties: the ormDetail composite of a class or association end, its tableModel and
 * foreignKeyModel, and a table's primary-key DBColumn children.
 */
package app.menu;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * An ORM rule: check looks at the model and, on the first offender, reports the problem and gives
 * false. The base holds what the rules share: the offender's report and the model's ORM classes,
 * associations and their ends.
 */
public abstract class ModelRule {

    protected ModelContent model;
    private MetaObject element;
    private String message;

    protected ModelRule(RuleContext context) {
        // The model is read once here, so a rule checks the model of the context it was made with.
        model = context.getModel();
    }

    public abstract boolean check(Component parent) throws Exception;

    public abstract void reportProblem();

    /** Reports the element's problem (severity 4) and gives false. */
    protected boolean fail(MetaObject element, String message) {
        this.element = element;
        this.message = message;
        reportProblem();
        // Returning false lets a check end with return fail(...).
        return false;
    }

    /** The report of the offender that fail names; the rules that check with fail use it. */
    protected void reportFailure() {
        ProblemReport report = new ProblemReport();
        report.setElement(element);
        report.setMessage(message);
        report.setSeverity(4);
        ProblemManager.getInstance().addReport(report);
    }

    /** The classes that have an ORM detail. */
    protected List<MetaElementBase> ormClasses() {
        List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        for (MetaObject o : model.getElements()) {
            // Only elements of the model's list that have an ormDetail are kept; the cast requires
            // every element there to be a MetaElementBase.
            if (((MetaElementBase) o).getModelPropertyAsCompositeMetaModelElement("ormDetail") != null) {
                l.add((MetaElementBase) o);
            }
        }
        return l;
    }

    /** The project's associations. */
    protected List<MetaElementBase> associations() {
        return MetaElementBase.ofKind(model.getProject(), "Association");
    }

    /** The table an ORM class is mapped to, null when there is none. */
    protected static MetaElementBase tableOf(MetaElementBase c) {
        MetaElementBase orm = c.getModelPropertyAsCompositeMetaModelElement("ormDetail");
        // Null both when the class has no ORM detail and when the detail names no table.
        return orm == null ? null : orm.getModelPropertyAsMetaModelElement("tableModel");
    }

    protected static boolean isMany(String multiplicity) {
        // "*", "0..*" and "1..*" count as many; "1", "0..1" and "5" do not; a null multiplicity
        // throws NullPointerException.
        return multiplicity.equals("*") || multiplicity.endsWith("..*");
    }

    /** The primary key columns of the table. */
    protected static java.util.List<MetaElementBase> primaryKey(MetaElementBase table) {
        java.util.List<MetaElementBase> l = new ArrayList<MetaElementBase>();
        // Keeps the table's column order.
        for (MetaModelElement c : table.toChildrenArray("DBColumn")) {
            if (((MetaElementBase) c).isPrimaryKey()) {
                l.add((MetaElementBase) c);
            }
        }
        return l;
    }

    /** The foreign key that maps the association end, null when there is none. */
    protected static MetaModelElement foreignKey(MetaElementBase end) {
        MetaElementBase orm = end.getModelPropertyAsCompositeMetaModelElement("ormDetail");
        // Null both when the end has no ORM detail and when the detail names no foreign key.
        return orm == null ? null : orm.getModelPropertyAsMetaModelElement("foreignKeyModel");
    }
}
