/*
 * Fills fresh ClassNameMaps through each registration routine and checks the exact entry counts
 * and a few sample key-to-value pairs. The counts catch an added, dropped or overwritten entry.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ClassNameRegistriesTest {

    @Test
    void creatorsFillTheGivenMap() {
        ClassNameMap map = new ClassNameMap();
        // A single call adds exactly 668 entries.
        ClassNameRegistrar.initCreators(map);
        assertEquals(668, map.size());
        assertEquals("v.cjuc", map.get("Abstraction"));
        assertEquals("v.cnsh", map.get("SERectangleShape"));
    }

    @Test
    void categoryFactoryFillsBothMaps() {
        ClassNameMap diagrams = new ClassNameMap();
        ClassNameMap elements = new ClassNameMap();
        // One call fills both maps: 40 diagram entries and 138 element entries.
        ClassNameRegistry.initCategoryFactory(diagrams, elements);
        assertEquals(40, diagrams.size());
        assertEquals(138, elements.size());
        assertEquals("v.ahdb", diagrams.get("v.bgxz"));
        assertEquals("v.ahjn", elements.get("ExpansionNode"));
    }

    @Test
    void paneAndPopupMapsKeepTheirOwnValues() {
        ClassNameMap panes = new ClassNameMap();
        ClassNameMap shapePopups = new ClassNameMap();
        ClassNameMap modelPopups = new ClassNameMap();
        ClassNameRegistry2.initPaneByModelType(panes);
        ClassNameRegistry2.initPopupByShapeType(shapePopups);
        // Three separate maps, so the same key "Activity" can hold different values in the pane
        // map and the shape popup map.
        ClassNameRegistry2.initPopupByModelType(modelPopups);
        assertEquals(547, panes.size());
        assertEquals(66, shapePopups.size());
        assertEquals(5, modelPopups.size());
        assertEquals("v.bpnp", panes.get("Activity"));
        assertEquals("v.bpnq", shapePopups.get("Activity"));
    }

    @Test
    void editorGroupsShareOneMap() {
        ClassNameMap map = new ClassNameMap();
        EditorClassRegistrar.initComponents(map);
        EditorClassRegistrar.initContainers(map);
        EditorClassRegistrar.initPopupItems(map);
        EditorClassRegistrar.initCollectionComponents(map);
        // The four groups add 217, 59, 5 and 2 entries, 283 in all. The sum holds only if no key
        // is shared between groups.
        assertEquals(217 + 59 + 5 + 2, map.size());
        assertEquals("v.btkr", map.get("ActionTypeEditor"));
        assertEquals("v.btmx", map.get("AttributesPage"));
    }

    @Test
    void popupMenuTable() {
        ClassNameMap map = new ClassNameMap();
        PopupMenuClassRegistry.initPopupMenuClassTable(map);
        assertEquals(211, map.size());
        assertEquals("v.bkpr", map.get("v.bhku"));
    }

    @Test
    void threeUndoFilesFillOneMap() {
        ClassNameMap map = new ClassNameMap();
        UndoableClassNameRegistry.initUndoable(map);
        UndoableClassNameRegistryExtra.initUndoable2(map);
        // The three undo registrations together give 262 distinct keys in one map.
        mud3.initUndoable3(map);
        assertEquals(262, map.size());
        assertEquals("v.bevf", map.get("v.awdl"));
        // A key may map to itself.
        assertEquals("v.awdm", map.get("v.awdm"));
        // Two different keys can share one value.
        assertEquals("v.bokz", map.get("v.boku"));
        assertEquals("v.bokz", map.get("v.boky"));
    }

    @Test
    void resources() {
        ClassNameMap map = new ClassNameMap();
        // Resource registration adds 91 entries.
        mrs.initResources(map);
        assertEquals(91, map.size());
        assertEquals("v.cgfk", map.get("ActivityDiagram2xResource"));
    }
}
