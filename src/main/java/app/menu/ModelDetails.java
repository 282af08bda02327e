/*
 * Gets an element's ORM detail, creating it on first request.
 */
package app.menu;

/** The ORM detail of an element: the detail it owns as "ormDetail", made of the kind when it has none. */
public class ModelDetails {

    public static Model getDetail(Object element, String detailType, Project project) {
        MetaElementBase e = MetaElementBase.of(project, MetaElementBase.itemOf(element));
        MetaElementBase detail = e.getModelPropertyAsCompositeMetaModelElement("ormDetail");
        // With no detail yet, one of detailType is made in the project and set as the element's
        // owned "ormDetail", so that a later call finds it there.
        if (detail == null) {
            detail = (MetaElementBase) project.createModelElement(detailType);
            e.setModelPropertyAsCompositeMetaModelElement("ormDetail", detail);
        }
        return detail;
    }
}
