/*
 * Checks ModelImportDriver, which reads an XML file whose element names are another tool's
 * metaclass names and writes a project file. The tests read that file back with Project.load, so
 * every result passes through writing and reloading. importModel wraps each body in a named
 * IProject root. The cases cover nesting, documentation taken from description attributes,
 * stereotypes resolved by name with their tag defaults, and diagram views that point at elements
 * by plain or qualified name. They also cover ImporterFactory's mapping from metaclass names to
 * importers.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Import of the other tool's model from its XML stand-in into a project file: the elements, the
 * diagrams with their views, documentation, stereotypes and tagged values, as the file keeps them.
 */
class ModelImportTest {

    @TempDir
    Path dir;

    /**
     * Both files sit in the per-test temp folder, so each test writes a fresh m.xml and m.vpp.
     */
    private Project importModel(String body) throws Throwable {
        File xml = dir.resolve("m.xml").toFile();
        Files.writeString(xml.toPath(), "<IProject name=\"Shop\">" + body + "</IProject>");
        File vpp = dir.resolve("m.vpp").toFile();
        ModelImportDriver.importFile(xml, vpp);
        return Project.load(vpp);
    }

    /**
     * A child must match both kind and name; fail throws, so its generic return only lets the call
     * stand as the method's result.
     */
    private static ModelItem child(ModelItem owner, String kind, String name) {
        for (ModelItem m : owner.getChildren()) {
            if (m.getKind().equals(kind) && name.equals(m.getName())) {
                return m;
            }
        }
        return fail(kind + " " + name + " not in " + owner.getChildren());
    }

    @Test
    void modelDiagramsAndAnnotationsReachTheProjectFile() throws Throwable {
        // Sales holds a stereotype with a tag, two classes, a class diagram, a sequence diagram
        // and an IHyperlink that wraps a class.
        Project p = importModel("<ISubsystem name=\"Sales\" description=\"Sales things\">"
                + "<IStereotype name=\"entity\"><ITag role=\"Tags\" name=\"table\" value=\"T\"/></IStereotype>"
                + "<IClass name=\"Order\" description=\"An order\"><IStereotype role=\"Stereotypes\" name=\"entity\"/>"
                + "<ITag role=\"Tags\" name=\"author\" value=\"ann\"/><IAttribute name=\"total\" type=\"double\"/>"
                + "<IPrimitiveOperation name=\"place\"/></IClass><IClass name=\"Customer\"/>"
                + "<IDiagram name=\"Classes\"><CGIClass role=\"Graphics\" modelObject=\"Order\"/>"
                + "<CGIClass role=\"Graphics\" modelObject=\"Sales::Customer\"/></IDiagram>"
                + "<IMSC name=\"Ordering\"><IClassifierRole role=\"ClassifierRoles\" name=\"c\"/><IClassifierRole role=\"ClassifierRoles\" name=\"o\"/>"
                + "<IMessage role=\"Messages\" name=\"place\" sender=\"c\" receiver=\"o\" m_pParent=\"cc\"/>"
                + "<CGIMscColumnCR role=\"Graphics\" name=\"cc\" modelObject=\"c\"/><CGIMscColumnCR role=\"Graphics\" modelObject=\"o\"/>"
                + "</IMSC>"
                + "<IHyperlink name=\"unknown\"><IClass name=\"Lost\"/></IHyperlink></ISubsystem>");

        // Only the subsystem is top-level; everything else is nested under it.
        assertEquals(1, p.getElements().size());
        ModelItem sales = p.getElements().get(0);
        assertEquals("Sales things", sales.getDocumentation());
        ModelItem order = child(sales, "Class", "Order");
        assertEquals("An order", order.getDocumentation());
        // The attribute's type attribute is kept as its type property.
        assertEquals("double", child(order, "Attribute", "total").getProperty("type"));
        child(order, "Operation", "place");
        assertEquals(List.of("entity"), order.getStereotypes());
        // entity declares no baseType, so Class is taken from Order, the element it is applied to.
        assertEquals("Class", child(sales, "Stereotype", "entity").getProperty("baseType"));
        // The tag of the class, then the stereotype's tag definition with its default value.
        assertEquals(Map.of("author", "ann", "table", "T"), order.getTaggedValues());
        // An element of an unknown metaclass is skipped with what it holds.
        assertEquals(List.of("Stereotype", "Class", "Class", "Lifeline", "Lifeline", "Message"),
                sales.getChildren().stream().map(ModelItem::getKind).toList());

        assertEquals(2, p.getDiagrams().size());
        Diagram classes = p.getDiagrams().get(0);
        assertEquals("Class Diagram", classes.getKind());
        assertEquals("Classes", classes.getName());
        // One view names Order plainly and the other names Sales::Customer; both resolve to
        // element ids stored in the element property.
        assertEquals(List.of(order.getId(), child(sales, "Class", "Customer").getId()),
                classes.getElements().stream().map(v -> v.getProperty("element")).toList());
        Diagram sequence = p.getDiagrams().get(1);
        assertEquals("Sequence Diagram", sequence.getKind());
        // The sequence diagram's top-level views are the two lifeline columns, shown as kind then
        // name.
        assertEquals(List.of("Lifeline c", "Lifeline o"), sequence.getElements().stream().map(ModelItem::toString).toList());
        // A view whose m_pParent names another view of the diagram goes into it.
        ModelItem message = sequence.getElements().get(0).getChildren().get(0);
        assertEquals(child(sales, "Message", "place").getId(), message.getProperty("element"));
    }

    @Test
    void elementKeepsItsOwnValueOfAStereotypeTag() throws Throwable {
        // Book applies persistent and sets its own store value, while cache has only the
        // stereotype's default.
        Project p = importModel("<IStereotype name=\"persistent\"><ITag role=\"Tags\" name=\"store\" value=\"db1\"/>"
                + "<ITag role=\"Tags\" name=\"cache\" value=\"on\"/></IStereotype>"
                + "<IClass name=\"Book\"><IStereotype role=\"Stereotypes\" name=\"persistent\"/><ITag role=\"Tags\" name=\"store\" value=\"db2\"/></IClass>");
        // Index 1, because the stereotype itself is element 0.
        assertEquals(Map.of("store", "db2", "cache", "on"), p.getElements().get(1).getTaggedValues());
    }

    @Test
    void shapeNamedLikeItsElementShowsIt() throws Throwable {
        // The Lion shape has a name in Cats and none in More; both must resolve to the same
        // element id.
        Project p = importModel("<ISubsystem name=\"Zoo\"><IClass name=\"Lion\"/>"
                + "<IDiagram name=\"Cats\"><CGIClass role=\"Graphics\" name=\"Lion\" modelObject=\"Lion\"/></IDiagram>"
                + "<IDiagram name=\"More\"><CGIClass role=\"Graphics\" modelObject=\"Lion\"/></IDiagram></ISubsystem>");
        String lion = child(p.getElements().get(0), "Class", "Lion").getId();
        for (Diagram d : p.getDiagrams()) {
            assertEquals(lion, d.getElements().get(0).getProperty("element"), d.getName());
        }
    }

    @Test
    void stereotypeOfAnotherBaseTypeIsKeptUnresolved() throws Throwable {
        // entity is limited to Class but is applied to an actor along with the undeclared human.
        Project p = importModel("<IStereotype name=\"entity\" baseType=\"Class\"/>"
                + "<IActor name=\"Clerk\"><IStereotype role=\"Stereotypes\" name=\"entity\"/><IStereotype role=\"Stereotypes\" name=\"human\"/></IActor>");
        ModelItem clerk = p.getElements().get(1);
        // Only human applies; entity is kept as text in unresolvedStereotypes.
        assertEquals(List.of("human"), clerk.getStereotypes());
        assertEquals("entity", clerk.getProperty("unresolvedStereotypes"));
        // human was never declared, so the import creates it as element 2 with Actor, Clerk's
        // kind, as its base type.
        assertEquals("Actor", p.getElements().get(2).getProperty("baseType"));
    }

    @Test
    void factoryMapsMetaclassNames() throws Throwable {
        // Every create call gives a new importer, and IComment and IRequirement share one importer
        // class.
        ImporterFactory f = new ImporterFactory();
        assertInstanceOf(aoio.class, f.create("IMSC"));
        assertNotSame(f.create("IClass"), f.create("IClass"));
        assertEquals(f.create("IComment").getClass(), f.create("IRequirement").getClass());
        // IHyperlink has no importer, which is why its content was skipped in the first test.
        assertNull(f.create("IHyperlink"));
    }
}
