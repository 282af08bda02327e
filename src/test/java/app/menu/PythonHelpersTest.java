/*
 * Checks three Python-side helpers against inputs built by hand. AstDumper turns trees of Expr and
 * Stmt nodes back into source text, and DocFileReader reads a .py file from the temporary folder.
 * The tag parsers MethodDoc, InterfaceDoc and AssociationDoc each take one doc string. A last test
 * checks that PackageRegistry builds nested full names and drops packages whose dotted path does
 * not match the folders of the file it is given. Each test builds its own objects, and no state is
 * shared between them.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Python helpers: the syntax tree printed back as text, decorators blanked before parsing, and
 * the doc tags read from doc strings.
 */
class PythonHelpersTest {

    /**
     * A new folder for each test, which JUnit deletes afterwards; only the decorator test writes
     * into it.
     */
    @TempDir
    Path dir;

    /**
     * Shorthand so the deeply nested trees below stay readable.
     */
    private static Identifier id(String name) {
        return new Identifier(name);
    }

    @Test
    void dumpPrintsExpressionsAndNestedBlocks() {
        AstDumper d = new AstDumper();
        // [x*2 for x in xs if x>0 and not done]
        Expr comprehension = new Subscript(new BinaryOp(id("x"), 3, new NumberLiteral(2)),
                new ForClause[]{new ForClause(id("x"), id("xs"), new Expr[]{new BoolOp(1, new Expr[]{
                    new Comparison(id("x"), new int[]{5}, new Expr[]{new NumberLiteral(0)}), new UnaryOp(2, id("done"))})})});
        // A binary operation prints inside parentheses with no spaces around its operator, while
        // comparisons and boolean operators get spaces; the Subscript node prints as a bracketed
        // comprehension.
        assertEquals("[(x*2) for x in xs if x > 0 and not done]", d.dump(comprehension));
        // A Slice whose upper bound is null prints as "1:" with nothing after the colon, and the
        // TextLiteral is printed with the quotes it was given.
        assertEquals("d.get(k, {'a': [1, 2]})[1:]", d.dump(new IndexOrSlice(new Call(new AttributeAccess(id("d"), "get"),
                new Expr[]{id("k"), new Dict(new Expr[]{new TextLiteral("'a'")}, new Expr[]{new ListExpr(new Expr[]{new NumberLiteral(1), new NumberLiteral(2)})})}),
                new Slice(new NumberLiteral(1), null))));

        // The else block of the outer If holds a single If, and the expected text shows it printed
        // as elif rather than as a nested else; Return with a null value prints bare.
        Stmt inner = new If(id("a"), new Stmt[]{new Print(new Expr[]{id("a"), id("b")})},
                new Stmt[]{new If(id("b"), new Stmt[]{new Pass()}, new Stmt[]{new Return(null)})});
        // The While has an else block, which prints at the loop's own depth, and each nested block
        // adds one tab.
        Stmt loop = new While(id("busy"), new Stmt[]{new Assignment(id("n"), new BinaryOp(id("n"), 1, new NumberLiteral(1))), inner},
                new Stmt[]{new ExprStatement(new Call(id("done"), null))});
        assertEquals("while busy:\n"
                + "\tn = (n+1)\n"
                + "\tif a:\n"
                + "\t\tprint a, b\n"
                + "\telif b:\n"
                + "\t\tpass\n"
                + "\telse:\n"
                + "\t\treturn\n"
                + "else:\n"
                + "\tdone()\n", d.dump(loop));
    }

    @Test
    void processFileBlanksDecoratorsBeforeDefOnly() throws Exception {
        File f = dir.resolve("m.py").toFile();
        // The expected text shows that "  @staticmethod", which precedes a def, becomes spaces of
        // the same width, so later columns do not shift. "@mail.com" stays because an assignment
        // follows it, and the last line "@end" comes back as four spaces.
        Files.writeString(f.toPath(), "class A:\n  @staticmethod\n  def f():\n    pass\n@mail.com\nx = 1\n@end\n");
        // The expected text is joined with the platform line separator and ends with one, because
        // the last joined item is empty.
        assertEquals(String.join(System.lineSeparator(), "class A:", "               ", "  def f():", "    pass", "@mail.com", "x = 1", "    ", ""),
                new DocFileReader().processFile(f));
    }

    @Test
    void docTagsAreReadAndRemovedFromText() {
        String nl = System.lineSeparator();
        // Tag lines leave the text but keep their line breaks, so three tag lines leave "Sends
        // it." followed by three separators; a trailing "[]" or "*" on a type is split off as its
        // detail.
        MethodDoc m = new MethodDoc("Sends it.\n@ReturnType int[]\n@ParamType to Address*\n@ParamType n");
        assertEquals("Sends it." + nl + nl + nl, m.getText());
        assertEquals("int", m.getReturnType());
        assertEquals("[]", m.getReturnDetail());
        assertEquals("Address", m.getParamType("to"));
        assertEquals("*", m.getParamDetail("to"));
        // A @ParamType that has a name but no type gives no entry for that name, and a null doc
        // string gives null lookups rather than an error.
        assertNull(m.getParamType("n"));
        assertNull(new MethodDoc(null).getParamType("to"));

        // Blanks before the tag are accepted, and the removed tag line still leaves its line break
        // at the start of the text.
        InterfaceDoc i = new InterfaceDoc("  @Interface\nA shape.");
        assertTrue(i.isInterface());
        assertEquals(nl + "A shape.", i.getText());
        assertFalse(new InterfaceDoc("A shape.").isInterface());

        // Words after the type, such as "extra", are ignored, and the kind "composition" is
        // reported as Composited; "Aggregation" is kept, and any other kind gives None.
        AssociationDoc a = new AssociationDoc("Lines.\n@AssociationType Line[] extra\n@AssociationKind composition\n@AssociationMultiplicity 0..*");
        assertEquals("Line", a.getType());
        assertEquals("[]", a.getTypeDetail());
        assertEquals("Composited", a.getAssociationKind());
        assertEquals("0..*", a.getMultiplicity());
        assertEquals("Aggregation", new AssociationDoc("@AssociationKind Aggregation").getAssociationKind());
        assertEquals("None", new AssociationDoc("@AssociationKind other").getAssociationKind());
        // When both tags are present, @AttributeType wins over @AssociationType.
        assertEquals("String", new AssociationDoc("@AssociationType Line\n@AttributeType String").getType());
    }

    @Test
    void packageRegistryKeepsPackagesMatchingTheFolder() {
        PackageRegistry r = new PackageRegistry();
        QualifiedNode outer = new QualifiedNode("a.b", "Outer");
        QualifiedNode inner = new QualifiedNode(null, "Inner");
        outer.addChild(inner);
        r.addPackage(outer);
        r.addPackage(new QualifiedNode("c", "Other"));
        r.addPackage(new QualifiedNode(null, "Plain"));
        // A nested node takes its package and outer name from its parent, joined with "$".
        assertEquals("a.b.Outer$Inner", inner.getFullName());
        // Only packages whose dotted path matches the folders of the checked file stay, so "c" and
        // the package-less Plain are dropped. A later check against a file with no folders then
        // leaves none.
        r.checkFolderStructure("a" + File.separator + "b" + File.separator + "Outer.java");
        assertArrayEquals(new QualifiedNode[]{outer}, r.getPackages());
        r.checkFolderStructure("Outer.java");
        assertEquals(0, r.getPackageCount());
    }
}
