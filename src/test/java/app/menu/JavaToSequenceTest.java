/*
 * Checks ClassReverser, which reads Java source files under a folder into SDClass models, and
 * JavaToSequenceDialog, which turns such a class into a sequence diagram in the current project.
 * Each test starts from the same sources, written under a new temporary folder, and from an empty
 * project, so the diagram the dialog adds is always the first one. The sources mix packages, a
 * wildcard import, inheritance across packages, an interface with varargs, a member class and a
 * file that does not parse.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Java to sequence diagram: ClassReverser and TypeResolver over a source folder, and the diagram
 * that the dialog adds.
 */
class JavaToSequenceTest {

    @TempDir
    Path dir;

    private void write(String path, String text) throws IOException {
        // Parent folders are created first, since the paths carry package folders.
        Path p = dir.resolve(path);
        Files.createDirectories(p.getParent());
        Files.writeString(p, text);
    }

    @BeforeEach
    void sources() throws IOException {
        // Base sits in another package and has a public, a package-private and a private method,
        // to test which ones Order inherits.
        write("base/Base.java", "package base;\npublic class Base {\n protected String id;\n"
                + " public String getId() { return id; }\n void packageOnly() {}\n private void secret() {}\n}\n");
        write("shop/Printable.java", "package shop;\ninterface Printable { void print(int copies, String... notes); }\n");
        write("shop/util/Printer.java", "package shop.util;\npublic class Printer { public void print(Object o) {} }\n");
        write("shop/Order.java", "package shop;\nimport base.Base;\nimport shop.util.*;\nimport java.util.List;\n"
                + "public class Order extends Base implements Printable {\n private Printer printer;\n List<String> lines, notes;\n"
                + " public Order(String id) {}\n public void print(int copies, String... notes) { printer.print(this); }\n"
                + " static class Line { int count; }\n}\n");
        // The class body is never closed, so this file cannot be parsed.
        write("shop/Broken.java", "package shop;\npublic class Broken {\n");
        // An empty project, so the dialog's diagram is the only one.
        ProjectManager2.getInstance().setProject(new Project("Test", null));
    }

    private static List<String> names(List<?> members) {
        // Fields come out as name:type, and methods as the label the dialog also uses for
        // messages.
        return members.stream().map(m -> m instanceof SDField ? ((SDField) m).getName() + ":" + ((SDField) m).getType()
                : JavaToSequenceDialog.label((SDMethod) m)).collect(Collectors.toList());
    }

    @Test
    void reversesClassWithResolvedAndInheritedMembers() {
        ClassReverser r = new ClassReverser(new SourceRoot[]{new SourceRoot(dir.toFile())});
        SDClass order = r.findClass("shop.Order", null);
        assertEquals("shop.Order", order.getQualifiedName());
        // Own members first; a wildcard import resolves through the source folder; the superclass in
        // another package gives its public and protected members only; the interface is inherited too.
        assertEquals(List.of("printer:shop.util.Printer", "lines:java.util.List", "notes:java.util.List", "id:java.lang.String"),
                names(order.getFields()));
        // The varargs parameter is shown as String[]; print appears twice, once from Order and
        // once from Printable, while packageOnly and secret from Base are left out.
        assertEquals(List.of("Order(String)", "print(int, String[]): void", "getId(): String", "print(int, String[]): void"),
                names(order.getMethods()));
        assertEquals("int", order.findMemberClass("Line").getFields().get(0).getType());
        // The field's type string, with order as context, is found again as shop.util.Printer,
        // whose only method is listed.
        assertEquals(List.of("print(Object): void"), names(r.findClass(order.getFields().get(0).getType(), order).getMethods()));
        // Any number of array brackets is dropped before the lookup.
        assertSame(order, r.findClass("shop.Order[][]", null));
    }

    @Test
    void missingOrUnparsableClassGivesNull() {
        ClassReverser r = new ClassReverser(new SourceRoot[]{new SourceRoot(dir.toFile())});
        // A class with no source file and one whose source does not parse both give null.
        assertNull(r.findClass("shop.Missing", null));
        assertNull(r.findClass("shop.Broken", null));
    }

    @Test
    void dialogAddsSequenceDiagramWithLifelineAndItsMessages() {
        // null means the diagram was added; otherwise the result is a message.
        assertNull(JavaToSequenceDialog.run(dir.toFile(), "shop.Order"));
        Project p = ProjectManager2.getInstance().getProject();
        Diagram d = p.getDiagrams().get(0);
        assertEquals("Sequence Diagram", d.getKind());
        ModelItem lifeline = d.getElements().get(0);
        assertEquals("Lifeline shop.Order", lifeline.toString());
        // The lifeline has one message for each of Order's four methods, in the same order, so
        // child 1 is print.
        assertEquals(4, lifeline.getChildren().size());
        assertEquals("Message print(int, String[]): void", lifeline.getChildren().get(1).toString());
        // The new diagram is also made the active one.
        assertSame(d, DiagramComponents.getInstance().getActiveComponent().getDiagram());

        // The editor's content covers the lifeline and all its messages.
        DiagramEditor editor = new DiagramEditor(d);
        // layout gives one rectangle per element, the lifeline first.
        java.awt.Rectangle lifelineBounds = editor.layout(editor.getFontMetrics(editor.getFont())).get(0);
        assertTrue(editor.getContentBounds().contains(lifelineBounds));
        for (int i = 0; i < 20; i++) {
            lifeline.add(new ModelItem("Message", "m" + i + "()"));
        }
        // Messages added after the editor was built still count: 20 more must push the content
        // height beyond 20 rows.
        assertTrue(editor.getContentBounds().height > 20 * DiagramEditor.ROW);
    }

    @Test
    void dialogGivesMessageForMissingClassOrFolder() {
        File folder = dir.toFile();
        assertEquals("Enter the qualified name of a class.", JavaToSequenceDialog.run(folder, ""));
        assertEquals("Class shop.Nothing was not found in " + folder.getPath() + ".", JavaToSequenceDialog.run(folder, "shop.Nothing"));
        // A folder that does not exist gives some message rather than null.
        assertNotNull(JavaToSequenceDialog.run(new File(folder, "none"), "shop.Order"));
        // None of the failed runs added a diagram.
        assertTrue(ProjectManager2.getInstance().getProject().getDiagrams().isEmpty());
    }
}
