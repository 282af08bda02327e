/*
 * Drives the element popup and the tagged-value editor against a project read from a small
 * tab-separated file, then checks what was written by loading that file again. Each test gets its
 * own copy from open, so clicks and table edits in one test never reach another. Menu items are
 * found by label with item, package children by name with child, and reload reads the file into a
 * new Project, so assertions after it see only what was written to disk and not the in-memory
 * items.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The element popup: property menus, stereotypes and tagged values. */
class ElementPopupTest {

    /**
     * JUnit gives each test a fresh folder, so the project file written here is never shared
     * between tests.
     */
    @TempDir
    File dir;

    /**
     * The project opened by open; addDetailValue looks its stereotypes up through it.
     */
    Project project;
    /**
     * The first top-level element, the Activities package, whose children the tests edit.
     */
    ModelItem pkg;

    /** A project file with a package of the six kinds, a stereotype with a tag definition, one known by name only. */
    @BeforeEach
    void open() throws Exception {
        File f = new File(dir, "try.vpp");
        // Element lines give a depth, a kind and a name, and the property lines after one belong
        // to that element: table, with default T1, sits under entity (based on InputPin), and
        // composite has kind plus the extension part to detail, whose definitions are x and owner.
        // legacy has only a stereotype line, with no base type. The children of Activities come in
        // the order pin, pin2, actor, join, end, start, send, size, which the index lookups after
        // reload rely on.
        Files.write(f.toPath(), ("project\ttry\nelement\t0\tPackage\tActivities\n"
                + "element\t1\tInputPin\tpin\nelement\t1\tInputPin\tpin2\nstereotype\tlegacy\n"
                + "element\t1\tInteractionActor\tactor\nelement\t1\tJoinNode\tjoin\nelement\t1\tFlowFinalNode\tend\n"
                + "element\t1\tInitialNode\tstart\nelement\t1\tSendSignalAction\tsend\nelement\t1\tAttribute\tsize\n"
                + "element\t0\tStereotype\tentity\nproperty\tbaseType\tInputPin\n"
                + "element\t1\tTaggedValueDefinition\ttable\nproperty\ttype\t0\nproperty\tdefaultValue\tT1\n"
                + "element\t0\tStereotype\tmodule\nproperty\tbaseType\tPackage\n"
                + "element\t0\tStereotype\tcomposite\nproperty\tbaseType\tJoinNode\nelement\t1\tTaggedValueDefinition\tkind\nproperty\tdefaultValue\tk\n"
                + "element\t1\tExtension\tpart\nproperty\tstereotype\tdetail\nelement\t0\tStereotype\tdetail\nproperty\tbaseType\tJoinNode\n"
                + "element\t1\tTaggedValueDefinition\tx\nproperty\ttype\t5\nproperty\tdefaultValue\t1\n"
                + "element\t1\tTaggedValueDefinition\towner\nproperty\ttype\t1\n").getBytes(StandardCharsets.UTF_8));
        // Opening through ProjectManager2 gives the project that ElementPopup and the editor then
        // change and write back.
        project = ProjectManager2.getInstance().open(f);
        // Index 0 is the Activities package because it is the first element line in the file.
        pkg = project.getElements().get(0);
    }

    /**
     * Linear search by exact name; the first match wins and null comes back when none matches,
     * which the callers do not check.
     */
    ModelItem child(String name) {
        for (ModelItem m : pkg.getChildren()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    static JMenuItem item(Component[] items, String label) {
        for (Component c : items) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(label)) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    Project reload() throws Exception {
        // Reads the saved file afresh, so the result holds only what has been written out.
        return Project.load(project.getFile());
    }

    @Test
    void propertyMenusShowAndSetTheElementsProperties() throws Exception {
        // Pairs of child name and check-item label: pin and send share Leaf, end and start share
        // Must Isolate.
        String[][] kinds = {{"pin", "Leaf"}, {"actor", "Active"}, {"join", "Combine Duplicate"}, {"end", "Must Isolate"},
                {"start", "Must Isolate"}, {"send", "Leaf"}};
        for (String[] k : kinds) {
            // A new popup is built for each element, so the state of its check item comes from the
            // element and not from an earlier popup.
            JMenuItem check = item(ElementPopup.create(child(k[0])).getComponents(), k[1]);
            assertFalse(check.isSelected(), k[0]);
            check.doClick();
        }
        // Visibility is a submenu, so its choices are reached through getMenuComponents.
        JMenu visibility = (JMenu) item(ElementPopup.create(child("send")).getComponents(), "Visibility");
        item(visibility.getMenuComponents(), "private").doClick();
        // A popup built after the click reads Active as set, showing the click changed the element
        // itself.
        assertTrue(item(ElementPopup.create(child("actor")).getComponents(), "Active").isSelected());
        // size is an Attribute, for which no Leaf item is offered.
        assertNull(item(ElementPopup.create(child("size")).getComponents(), "Leaf"));

        // Index 6 is send in file order; the check item and the submenu saved its properties as
        // the strings true and private.
        ModelItem send = reload().getElements().get(0).getChildren().get(6);
        assertEquals("true", send.getProperty("leaf"));
        assertEquals("private", send.getProperty("visibility"));
        // Index 3 is join, where Combine Duplicate is stored under combineDuplicate.
        assertEquals("true", reload().getElements().get(0).getChildren().get(3).getProperty("combineDuplicate"));
    }

    @Test
    void stereotypesAreAppliedToTheElementAndItsOwner() throws Exception {
        JPopupMenu popup = ElementPopup.create(child("pin"));
        StereotypeMenu menu = (StereotypeMenu) item(popup.getComponents(), "Stereotypes");
        // fill builds the menu's items, so they are looked up only after it; the menu is filled
        // again with true at the end to read the selection state.
        menu.fill(false);
        // Clicking entity then legacy makes the stored list come out in that order.
        item(menu.getMenuComponents(), "entity").doClick();
        item(menu.getMenuComponents(), "legacy").doClick();
        // The label names the owner package in parentheses; module is the only stereotype based on
        // Package, hence one item.
        OwnerMenu owner = (OwnerMenu) item(popup.getComponents(), "Owner Stereotypes (Activities)");
        assertEquals(1, owner.getItemCount());
        owner.getItem(0).doClick();

        Project p = reload();
        assertEquals(List.of("entity", "legacy"), p.getElements().get(0).getChildren().get(0).getStereotypes());
        assertEquals(List.of("module"), p.getElements().get(0).getStereotypes());
        // legacy had no base type in the file; applying it to an InputPin gave it InputPin.
        assertEquals("InputPin", Stereotype2.find(p, "legacy").getItem().getProperty("baseType"));
        menu.fill(true);
        assertTrue(((JMenuItem) menu.getMenuComponent(1)).isSelected());
    }

    @Test
    void taggedValuesAreAddedEditedAndRemoved() throws Exception {
        ModelItem pin = child("pin");
        // Adding entity to the list directly, without the menu, is enough for the table to show
        // its definition table.
        pin.getStereotypes().add("entity");
        TaggedValueEditor editor = new TaggedValueEditor();
        TaggedValuesTable table = TaggedValuesTable.create(editor, pin);
        // One row: table is the only definition that entity brings.
        assertEquals(1, table.getRows().size());
        TaggedValueRow tableRow = (TaggedValueRow) table.getRows().get(0);
        assertEquals("T1", tableRow.getValue());
        // A row left at its definition's default is not counted as overridden.
        assertFalse(TaggedValueEditor.isValueOverridden(tableRow));

        // Column 1 holds the value; setting T2 there marks the row as overridden.
        table.getTableModel().setValueAt("T2", 0, 1);
        assertTrue(TaggedValueEditor.isValueOverridden(tableRow));
        // The command string of the event becomes the new value's type: after apply,
        // tag.untitled.type reads 5. The two adds give untitled and untitled2 at rows 1 and 2.
        new AddValueAction(editor, table).actionPerformed(new java.awt.event.ActionEvent(table, 0, "5"));
        new AddValueAction(editor, table).actionPerformed(new java.awt.event.ActionEvent(table, 0, "0"));
        table.getTableModel().setValueAt("42", 1, 1);
        assertEquals("untitled2", ((TaggedValueRow) table.getRows().get(2)).getName());
        table.selectRow(2);
        // Removes the selected row 2, untitled2, leaving table and untitled.
        editor.removeRows(table, new JButton(), "Remove?");
        // apply writes the edits; only table and untitled are left in the map, with the values set
        // above.
        table.apply();
        assertEquals("{table=T2, untitled=42}", pin.getTaggedValues().toString());
        assertEquals("5", reload().getElements().get(0).getChildren().get(0).getProperty("tag.untitled.type"));

        table = TaggedValuesTable.create(editor, pin);
        assertEquals(List.of("table", "untitled"), names(table.getRows()));
        // Resetting table to its default removes its entry on apply, since a value equal to the
        // default is not stored.
        new ResetValueAction(editor, (TaggedValueRow) table.getRows().get(0), table, 0).actionPerformed(null);
        table.apply();
        assertEquals("{untitled=42}", pin.getTaggedValues().toString());

        ModelItem size = child("size");
        // The array brackets are split off the type: int[][] gives type int and typeModifier [][].
        ElementCommands.setType(size, "int[][]");
        assertEquals("int", size.getProperty("type"));
        assertEquals("[][]", size.getProperty("typeModifier"));
    }

    @Test
    void extensionValuesHaveSubValuesAndTheUsersOrderStays() throws Exception {
        ModelItem join = child("join");
        // composite brings the kind definition and the extension part to detail.
        join.getStereotypes().add("composite");
        TaggedValueEditor editor = new TaggedValueEditor();
        TaggedValuesTable table = TaggedValuesTable.create(editor, join);
        // The rows are now kind and detail; the add below puts untitled at row 2, and moving it up
        // gives kind, untitled, detail.
        addDetailValue(editor, table);
        new AddValueAction(editor, table).actionPerformed(new java.awt.event.ActionEvent(table, 0, "0"));
        table.selectRow(2);
        ((OrderableTaggedValuesTable) table).move(-1);
        table.apply();
        TaggedValueRow row = (TaggedValueRow) table.getRows().get(2);
        // With the prefix detail/, the sub-values are stored as detail/x and detail/owner.
        TaggedValuesTable sub = new TaggedValuesTable(editor, join, "detail/");
        // expandSubValues gives one row for each of detail's definitions, x first and owner
        // second.
        sub.setRows(editor.expandSubValues(table, row));
        sub.getTableModel().setValueAt("5", 0, 1);
        // owner is set by element name and stored as that element's id, as the check after reload
        // shows.
        sub.getTableModel().setValueAt("pin", 1, 1);
        sub.apply();
        assertEquals("5", join.getTaggedValues().get("detail/x"));
        // Index 3 after reload is join, so the sub-values reached the file.
        assertEquals(child("pin").getId(), reload().getElements().get(0).getChildren().get(3).getTaggedValues().get("detail/owner"));

        table = TaggedValuesTable.create(editor, join);
        // The moved order is kept when the table is built again.
        assertEquals(List.of("kind", "untitled", "detail"), names(table.getRows()));
        table.getTableModel().setValueAt("k2", 0, 1);
        new ResetOrderingAction(editor, table).actionPerformed(null);
        // Resetting the ordering puts detail back before untitled, and the unsaved k2 stays on its
        // row.
        assertEquals(List.of("kind", "detail", "untitled"), names(table.getRows()));
        assertEquals("k2", ((TaggedValueRow) table.getRows().get(0)).getValue());
    }

    @Test
    void resetOrderingAndSubLevelOksWaitForTheMainOk() throws Exception {
        ModelItem join = child("join");
        join.getStereotypes().add("composite");
        TaggedValueEditor editor = new TaggedValueEditor();
        TaggedValuesTable table = TaggedValuesTable.create(editor, join);
        // Adding untitled and moving it up saves the order untitled, kind, so there is a custom
        // order for the reset below to undo.
        new AddValueAction(editor, table).actionPerformed(new java.awt.event.ActionEvent(table, 0, "0"));
        table.selectRow(1);
        ((OrderableTaggedValuesTable) table).move(-1);
        table.apply();
        // A snapshot of the file, compared later to show that sub-level OKs wrote nothing.
        String saved = Files.readString(project.getFile().toPath());

        table = TaggedValuesTable.create(editor, join);
        // Ordering is reset first and detail added after, so detail comes in at row 2.
        new ResetOrderingAction(editor, table).actionPerformed(null);
        addDetailValue(editor, table);
        TaggedValueRow detail = (TaggedValueRow) table.getRows().get(2);
        // subLevel gives the sub-value table for the detail row; its ok keeps the values in the
        // main table and does not write the file.
        TaggedValuesTable sub = table.subLevel(detail);
        sub.getTableModel().setValueAt("5", 0, 1);
        sub.ok();
        // Opened again, changed and cancelled, then opened again: it shows what the first OK left.
        table.subLevel(detail).getTableModel().setValueAt("7", 0, 1);
        sub = table.subLevel(detail);
        assertEquals("5", ((TaggedValueRow) sub.getRows().get(0)).getValue());
        sub.getTableModel().setValueAt("pin", 1, 1);
        sub.ok();
        // Cancel on the main dialog: nothing was written.
        assertEquals(saved, Files.readString(project.getFile().toPath()));
        // A table built from the element still shows the saved order, untitled then kind, because
        // nothing has been applied yet.
        assertEquals(List.of("untitled", "kind"), names(TaggedValuesTable.create(editor, join).getRows()));

        // The main OK writes the sub-level values and the reset ordering together.
        table.ok();
        ModelItem saved2 = reload().getElements().get(0).getChildren().get(3);
        assertEquals("5", saved2.getTaggedValues().get("detail/x"));
        assertEquals(child("pin").getId(), saved2.getTaggedValues().get("detail/owner"));
        // After the reset, no customizedOrdering is stored, and the order falls back to kind,
        // detail, untitled.
        assertNull(saved2.getProperty("customizedOrdering"));
        table = TaggedValuesTable.create(editor, join);
        assertEquals(List.of("kind", "detail", "untitled"), names(table.getRows()));

        // A removed value takes with it the sub-values that a sub-level OK left.
        table.subLevel((TaggedValueRow) table.getRows().get(1)).ok();
        // Row 1 is detail here, the value whose sub-level was just confirmed.
        table.selectRow(1);
        editor.removeRows(table, new JButton(), "Remove?");
        table.ok();
        // Only kind and untitled are left, so detail/x and detail/owner went with their parent
        // value.
        assertEquals(List.of("kind", "untitled"), List.copyOf(reload().getElements().get(0).getChildren().get(3).getTaggedValues().keySet()));
    }

    /** Adds a value of the stereotype "detail" (composite's extension), as the Add menu does. */
    void addDetailValue(TaggedValueEditor editor, TaggedValuesTable table) {
        JMenuItem detail = new JMenuItem();
        // StereotypeMenuAction reads both stereotypes from the event source's client properties,
        // so a bare JMenuItem carrying them is enough.
        detail.putClientProperty("OppositeStereotype", Stereotype2.find(project, "detail"));
        detail.putClientProperty("FromStereotype", Stereotype2.find(project, "composite"));
        new StereotypeMenuAction(editor, table).actionPerformed(new java.awt.event.ActionEvent(detail, 0, null));
    }

    /**
     * The list is raw; any element that is not a TaggedValueRow fails the cast.
     */
    static List<String> names(List rows) {
        List<String> names = new ArrayList<String>();
        for (Object r : rows) {
            names.add(((TaggedValueRow) r).getName());
        }
        return names;
    }
}
