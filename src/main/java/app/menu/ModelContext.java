/*
 * Read access for a ModelHolder: its component, its primary and secondary items, the repositories
 * and source units, five lookup tables, and the service container.
 */
package app.menu;

import java.awt.Component;

/**
 * What a ModelHolder works through: its component, the items and diagrams it works on, the tables
 * of classes, modules, types, diagrams and links, and the container of services.
 */
public interface ModelContext {

    Component getComponent();

    ModelItem getItem();

    ElementRepository[] getRepositories();

    SourceUnit[] getSourceUnits();

    ModelItem[] getItems();

    ModelItem getSecondaryItem();

    ClassTable getClassTable();

    ModuleTable getModuleTable();

    TypeTable getTypeTable();

    DiagramTable getDiagramTable();

    LinkTable getLinkTable();

    ModelContainer getContainer();
}
