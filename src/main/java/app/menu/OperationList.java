/*
 * ElementList fixed to MethodModel, passing that class to its parent.
 */
package app.menu;

/**
 * The operations of a class.
 */
public class OperationList extends ElementList<MethodModel> {

    public OperationList() {
        super(MethodModel.class);
    }
}
