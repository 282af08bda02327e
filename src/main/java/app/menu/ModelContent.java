/*
 * Pairs a project with a mapping type for the ORM rules. getElements gathers the project's "Class"
 * elements again on each call, so the result reflects the project as it is at that moment.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/** What the ORM rules check: the project's classes, and the kind of mapping they are checked for. */
public class ModelContent {

    private final Project project;
    private final int mappingType;

    public ModelContent(Project project, int mappingType) {
        this.project = project;
        this.mappingType = mappingType;
    }

    public Project getProject() {
        return project;
    }

    public MetaObject[] getElements() {
        List<MetaElementBase> l = MetaElementBase.ofKind(project, "Class");
        return l.toArray(new MetaObject[0]);
    }

    public int getMappingType() {
        return mappingType;
    }
}
