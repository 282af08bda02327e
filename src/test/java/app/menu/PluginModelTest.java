/*
 * Tests the plug-in model API over a project loaded from a tab-separated file written before each
 * test. MetaElement.of wraps a project element found by id. ModelElementFactory and MetaRepository
 * turn these into plug-in wrappers, one class per kind. Wrappers read the live element, so later
 * changes show through them, and their mapper methods follow id-valued properties to related
 * wrappers. The tests also cover enum literal tables, PmPropertyMapper values on elements and
 * diagrams, FixedValueEncoder output and AttributeChangeFilter.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer;
import com.vp.vpuml.plugin.umlpluginmodel.State;
import com.vp.vpuml.plugin.umlpluginmodel.UseCase;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in model over a project opened from its file, and the model helpers.
 */
class PluginModelTest {

    /**
     * Element lines give depth, kind, name and id; property and stereotype lines apply to the
     * element above, and an id as a property value links elements, as Person's templateParameters
     * names tp1. The order value two is deliberately not a number.
     */
    private static final String[] PROJECT = {"project\tshop", "element\t0\tPackage\tshop\tp1",
        "element\t1\tClass\tPerson\tc1", "property\ttemplateParameters\ttp1", "stereotype\tentity",
        "element\t2\tAttribute\tname\ta1", "property\ttype\tString", "property\tstatic\ttrue", "property\tlength\t40",
        "element\t2\tTemplate Parameter\tT\ttp1", "element\t2\tOperation\tplace\top1", "property\torder\ttwo", "element\t1\tClass\tCustomer\tc2", "element\t1\tGeneralization\t\tg1",
        "property\tfrom\tc2", "property\tto\tc1", "element\t1\tStereotype\tentity\ts1", "element\t0\tActor\tClerk\tac1",
        "element\t0\tUseCase\tSell\tuc1", "property\tUseCaseDescription\tucd1",
        "element\t1\tUseCaseDescription\tSell description\tucd1", "element\t2\tUseCaseDescriptionItem\tPreconditions\tucdi1",
        "element\t2\tFlowOfEventItemContainer\tMain flow\tfoe1", "element\t3\tFlowOfEventItem\tClerk scans\tfoei1",
        "element\t0\tState\tOpen\tst1", "property\tinternalTransitions\tit1", "element\t1\tInternalTransition\ttick\tit1",
        "element\t0\tState\tClosed\tst2", "element\t0\tAssociation\t\tas1", "element\t1\tAssociationEnd\t\tae1",
        "property\tmodelElement\tac1", "element\t1\tAssociationEnd\t\tae2", "property\tmodelElement\tuc1",
        "element\t0\tCollaborationMessageFrom\tcall\tm1", "property\tsequenceNumber\t1.2",
        "element\t0\tInputPin\tin\tpin1", "element\t0\tFacet\tlength\tfv1", "property\tfixed\ttrue", "property\tvalue\t5",
        "diagram\t1\tClassDiagram\tMain"};

    @TempDir
    File dir;
    Project project;

    @BeforeEach
    void open() throws Exception {
        File f = new File(dir, "shop.vpp");
        Files.write(f.toPath(), String.join("\n", PROJECT).getBytes(StandardCharsets.UTF_8));
        // Opening through ProjectManager2 makes this the current project for the helpers under
        // test.
        project = ProjectManager2.getInstance().open(f);
    }

    private MetaElement meta(String id) {
        return MetaElement.of(project.findElement(id));
    }

    private static List<String> names(Iterator i) {
        List<String> list = new ArrayList<String>();
        while (i.hasNext()) {
            list.add(((com.vp.vpuml.plugin.umlpluginmodel.ModelElement) i.next()).getName());
        }
        return list;
    }

    @Test
    void factoryWrapsEachKindInTheClassThatClassResolverPicks() {
        ModelElementFactory f = new ModelElementFactory();
        // Each pair is an element id and the simple name of the wrapper class expected for its
        // kind.
        String[][] expected = {{"c1", "cptb"}, {"a1", "cpta"}, {"ac1", "cpsz"}, {"m1", "cptc"}, {"uc1", "cptz"},
            {"st1", "cptx"}, {"it1", "cptj"}, {"g1", "cptw"}, {"ae1", "cptt"}, {"s1", "cpty"}, {"ucd1", "cpto"},
            {"foe1", "cpth"}, {"foei1", "cpti"}, {"ucdi1", "cpub"}};
        for (String[] e : expected) {
            com.vp.vpuml.plugin.umlpluginmodel.ModelElement me = f.createModelElement(meta(e[0]));
            assertEquals(e[1], me.getClass().getSimpleName(), e[0]);
            assertEquals(e[0], me.getId());
        }
        // A null element gives null, as does a null stereotype name below.
        assertNull(f.createModelElement(null));
        assertEquals("control", f.createStereotype("control").getName());
        assertEquals("int", f.createDataTypeFromString("int").getName());
        assertEquals("Person", f.createDataType(meta("c1")).getName());
        assertNull(f.createStereotype(null));
    }

    @Test
    void wrappersReadTheLiveElementThroughTheRepository() {
        MetaRepository repo = new MetaRepository();
        cptb person = (cptb) repo.findElement(meta("c1"));
        assertEquals(List.of("entity"), names(person.getStereotype()));
        // The repository hands back the same wrapper for the same element, so the stereotype name
        // resolves to the declared Stereotype element.
        assertSame(repo.findElement(meta("s1")), person.getStereotype().next());
        assertEquals(List.of("T"), names(person.getTemplateParameter()));
        com.vp.vpuml.plugin.umlpluginmodel.ModelElement name = repo.findElement(meta("a1"));
        assertEquals("String", name.getPropertyAsString("type"));
        assertTrue(name.getPropertyAsBoolean("static"));
        assertEquals(40, name.getPropertyAsInt("length"));
        // A value that is not a number reads as 0, through each wrapper.
        assertEquals(0, repo.findElement(meta("op1")).getPropertyAsInt("order"));
        assertEquals("1.2", ((cptc) repo.findElement(meta("m1"))).getSequenceNumber());
        // The element is renamed after wrapping, and the wrapper shows the new name.
        project.findElement("c1").setName("Human");
        assertEquals("Human", person.getName());
        // A wrapper with no element gives null rather than an empty iterator.
        assertNull(new cptb().getTemplateParameter());
    }

    @Test
    void mappersLinkTheWrappers() {
        MetaRepository repo = new MetaRepository();
        cptw g = (cptw) repo.findElement(meta("g1"));
        // from and to are the ids c2 and c1 in the generalization's properties, resolved to
        // wrappers.
        assertEquals("Customer", g.getFrom().getName());
        assertEquals("Person", g.getTo().getName());
        // Person, the to end, lists the generalization among its relationships as the same wrapper
        // object.
        assertSame(g, repo.findElement(meta("c1")).toRelationshipIterator().next());
        EndRelationship as = (EndRelationship) repo.findElement(meta("as1"));
        // Each end's modelElement property names the actor or the use case.
        assertEquals("Clerk", as.getFromEnd().getModelElement().getName());
        assertEquals("Sell", as.getToEnd().getModelElement().getName());
        assertEquals(List.of("tick"), names(((State) repo.findElement(meta("st1"))).internalTransitionIterator()));
        // Closed has no internalTransitions property, so its iterator is empty.
        assertFalse(((State) repo.findElement(meta("st2"))).internalTransitionIterator().hasNext());
        UseCase uc = (UseCase) repo.findElement(meta("uc1"));
        // The description is found through the UseCaseDescription property, and its items come in
        // file order.
        assertEquals(List.of("Preconditions", "Main flow"), names(uc.getUseCaseDescription().useCaseDescriptionItemIterator()));
        assertEquals(List.of("Clerk scans"), names(((FlowOfEventItemContainer) repo.findElement(meta("foe1"))).itemIterator()));
    }

    @Test
    void enumLiteralTables() {
        EnumLiteralRegistry r = EnumLiteralRegistry.getInstance();
        // LIFO is at index 3 of orderingKind's literals.
        assertEquals(3, r.getValueIndex(new ModelProperty(new ModelElement(project.findElement("pin1")), "orderingKind"), "LIFO"));
        assertEquals("Output", r.getLiteral("ActivityParameterNode", "direction", 2));
        // A literal that is not in the table for that kind and property gives -1, and an index
        // past the end gives null.
        assertEquals(-1, r.getIndex("InputPin", "direction", "Input"));
        assertNull(r.getLiteral("InputPin", "orderingKind", 9));
    }

    @Test
    void pmPropertiesExportAndImportDatesAndElementsByName() throws Exception {
        ModelElement person = new ModelElement(project.findElement("c1"));
        ModelProperty created = new ModelProperty(person, "pmCreateDateTime");
        PmPropertyMapper.importValue("2024-03-05 14:30", created);
        assertEquals("2024-03-05 14:30", PmPropertyMapper.getExportValue(created));
        // Text that does not parse as a date leaves the stored value unchanged.
        PmPropertyMapper.importValue("not a date", created);
        assertEquals("2024-03-05 14:30", PmPropertyMapper.getExportValue(created));

        ElementProperty status = new ElementProperty(person, "pmStatus");
        PmPropertyMapper.importValue("Done", status);
        // Setting Done on two elements still creates only one PMStatus in the container, shared by
        // name.
        PmPropertyMapper.importValue("Done", new ElementProperty(new ModelElement(project.findElement("c2")), "pmStatus"));
        assertEquals("Done", PmPropertyMapper.getExportValue(status));
        ModelElement container = (ModelElement) project.getElementsByType("PMStatusContainer").next();
        assertEquals(1, container.getItem().getChildren().size());
        assertEquals("PMStatus", container.getItem().getChildren().get(0).getKind());
        // A blank value removes the property.
        PmPropertyMapper.importValue(" ", status);
        assertNull(person.getItem().getProperty("pmStatus"));

        ElementRepository diagram = new ElementRepository(project.getDiagrams().get(0));
        // The value is stored in the diagram's properties, and it survives saving and reloading.
        PmPropertyMapper.storeValue("pmPhaseId", "Design", diagram);
        assertEquals("Design", PmPropertyMapper.getPropertyValue("pmPhaseId", diagram));
        project.changed();
        assertEquals(diagram.getPropertyValue("pmPhaseId"),
                Project.load(project.getFile()).getDiagrams().get(0).getProperties().get("pmPhaseId"));
        assertEquals("pmStatus", PmPropertyMapper.keyForLabel("PM status"));
    }

    @Test
    void fixedValueIsEncodedAsAttributeAndElement() {
        EncoderOutput out = new EncoderOutput();
        new FixedValueEncoder().encode(new FixedValue(project.findElement("fv1")), out, new EncodingContext());
        // fixed is written as an attribute and value as a child element.
        assertEquals("<Facet fixed=\"true\"><value>5</value></Facet>", out.toString());
    }

    @Test
    void attributeChangesAreFilteredAndMappedToTheClass() {
        AttributeChangeFilter filter = new AttributeChangeFilter();
        ModelElement name = new ModelElement(project.findElement("a1"));
        // An attribute maps to its owning class; an actor has no such parent and keeps a null slot
        // in the array.
        assertArrayEquals(new ModelElement[] {new ModelElement(project.findElement("c1"))}, filter.toParentArray(name, null));
        assertArrayEquals(new ModelElement[] {null}, filter.toParentArray(new ModelElement(project.findElement("ac1")), null));
        // initialValue counts as an attribute property; Name and a null property name do not.
        assertTrue(filter.isAttributeProperty(new PropertyChangeEvent(name, "initialValue", null, "1")));
        assertFalse(filter.isAttributeProperty(new PropertyChangeEvent(name, "Name", null, "x")));
        assertFalse(filter.isAttributeProperty(new PropertyChangeEvent(name, null, null, null)));
    }
}
