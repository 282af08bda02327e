/*
 * Runs Instant Reverse on IDL and C++ sources and checks the elements added to the project. write,
 * lines and assertHas come from ReverseTestBase: lines gives each element as a string such as "1
 * Class Money", the leading number being its nesting depth. InstantReverseDialog.run returns null
 * when elements were added and otherwise a message, which several tests compare word for word.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Instant Reverse of IDL (IdlParser) and C++ (CppReverser with doxygen) into the project.
 */
class IdlCppReverseTest extends ReverseTestBase {

    @Test
    void idlModuleWithInterfaceStructOperationAndTypedefs() throws Exception {
        // The source mixes a preprocessor include, both comment styles, a forward declaration,
        // typedefs and inheritance, so the parser has to get past each of them.
        File idl = write("bank.idl", "#include <orb.idl>\n// The bank.\nmodule Bank {\n"
                + "  typedef long Money;\n"
                + "  abstract interface Later;\n  typedef long double Big;\n"
                + "  typedef struct Pair { long a; } PairT;\n"
                + "  struct Address { string street; long number; };\n"
                + "  interface Base { };\n"
                + "  /* An account. */ interface Account : Base {\n"
                + "    readonly attribute Money balance;\n"
                + "    void deposit(in Money amount, in string note);\n"
                + "  };\n};\n");
        // null means success; a failure would come back as a message.
        assertNull(InstantReverseDialog.run("IDL", new File[] { idl }));
        List<String> l = lines();
        assertHas(l, "0 Package Bank");
        assertHas(l, "1 Class Money");
        assertHas(l, "2 Dependency Money");
        assertHas(l, "1 Interface Later");
        assertHas(l, "2 Dependency Big");
        assertHas(l, "2 Generalization Pair");
        assertHas(l, "2 Attribute street : string");
        assertHas(l, "1 Interface Account");
        assertHas(l, "2 Generalization Base");
        assertHas(l, "2 Attribute balance : Money");
        assertHas(l, "2 Operation deposit(amount : Money, note : string) : void");
    }

    @Test
    void idlSyntaxAndLexicalErrorsGiveTheParsersMessage() throws Exception {
        File bad = write("bad.idl", "module M {\n  interface I {\n    void f(in long x)\n  };\n};\n");
        String message = InstantReverseDialog.run("IDL", new File[] { bad });
        // The message starts with the file name, followed by the parser's own text.
        assertTrue(message.startsWith("bad.idl: Encountered \"}\" at line 4, column 3.\nWas expecting one of:"), message);
        // The expected tokens include both ";" and "raises".
        assertTrue(message.contains("\";\"") && message.contains("\"raises\""), message);
        // The @ is the fifteenth character of the line, hence column 15 in the lexical error.
        File lex = write("lex.idl", "interface A { @ };");
        assertEquals("lex.idl: Lexical error at line 1, column 15. Encountered: \"@\"",
                InstantReverseDialog.run("IDL", new File[] { lex }));
        // Failed runs add nothing to the project.
        assertTrue(lines().isEmpty());
    }

    @Test
    void cppNamespaceClassesTemplateFieldsAndMethodsThroughDoxygen() throws Exception {
        File h = write("src/shapes.h", "namespace geo {\n"
                + "class Shape {\npublic:\n    virtual double area(double scale) const = 0;\n"
                + "protected:\n    char name[16];\n};\n"
                + "template <typename T>\nclass Box : public Shape {\npublic:\n    Box(T w, T h);\n"
                + "    double area(double scale) const;\n    T* corner;\n"
                + "    void f(int, int);\n    void f(int, int);\n    friend class Canvas;\n};\n"
                + "class Canvas { public: Shape* first; };\n}\nvoid draw(geo::Shape& s);\n");
        // Passing the parent folder makes the reverser find shapes.h inside src.
        assertNull(InstantReverseDialog.run("C++", new File[] { h.getParentFile() }));
        List<String> l = lines();
        assertHas(l, "0 Package geo");
        // The array bound stays on the type: char name[16] becomes char[16].
        assertHas(l, "2 Attribute name : char[16]");
        assertHas(l, "1 Class Box");
        // The base class is named with its namespace, geo.Shape.
        assertHas(l, "2 Generalization geo.Shape");
        assertHas(l, "2 Template Parameter T : typename");
        assertHas(l, "2 Attribute corner : T*");
        assertHas(l, "2 Operation Box(w : T, h : T)");
        assertHas(l, "2 Operation area(scale : double) : double");
        // A pointer field to another class becomes an association with multiplicity [0..1].
        assertHas(l, "2 Association first : geo.Shape* [0..1]");
        // The second declaration of f is dropped; the friend inside the namespace and the qualified
        // parameter type of the free function are found.
        assertEquals(1, Collections.frequency(l, "2 Operation f(unnamed_1 : int, unnamed_2 : int) : void"), l.toString());
        assertHas(l, "2 Dependency Canvas");
        // The free function is placed in a top-level class named GLOBAL, and its parameter type
        // gives the Dependency on Shape.
        assertHas(l, "0 Class GLOBAL");
        assertHas(l, "1 Dependency Shape");

        File broken = write("broken.h", "class { {{ ;\n");
        // Nothing usable in the input gives this message rather than null.
        assertEquals("No model elements reversed", InstantReverseDialog.run("C++", new File[] { broken }));
    }

    @Test
    void cppDestructorsAndOperatorsKeepTheirNames() throws Exception {
        File h = write("shape.h", "class Shape {\npublic:\n    Shape();\n    ~Shape();\n    Shape& operator=(const Shape& o);\n};\n"
                + "class Line {\npublic:\n    ~Line();\n};\n");
        assertNull(InstantReverseDialog.run("C++", new File[] { h }));
        List<String> l = lines();
        assertHas(l, "1 Operation Shape()");
        assertHas(l, "1 Operation ~Shape()");
        // The operator keeps its name, and its const reference parameter and return type keep
        // their qualifiers.
        assertHas(l, "1 Operation operator=(o : const Shape&) : Shape&");
        assertHas(l, "1 Operation ~Line()");
    }

    @Test
    void cppExistingDoxygenXmlWithoutArgsstring() throws Exception {
        // The doxygen XML is written by hand under out/ouf, and its variable member has no
        // argsstring element.
        write("out/ouf/index.xml", "<doxygenindex><compound refid='classA' kind='class'><name>A</name></compound></doxygenindex>");
        write("out/ouf/classA.xml", "<doxygen><compounddef id='classA' kind='class' prot='public'>"
                + "<compoundname>A</compoundname><sectiondef kind='public-attrib'>"
                + "<memberdef kind='variable' prot='public' static='no' mutable='no'><type>int</type><name>count</name>"
                + "</memberdef></sectiondef></compounddef></doxygen>");
        CppReverser r = new CppReverser();
        // With PROCESS_DOXYGEN_XML on and the output folder set, the reverser reads the XML files
        // already there.
        r.setOption("PROCESS_DOXYGEN_XML", "true");
        r.setOption("CPP_DOXYGEN_OUTPUT", new File(dir, "out").getPath());
        // The dialog is bypassed: the reverse result goes through IrModelConverter and is added to
        // the current project directly.
        ProjectManager2.getInstance().getProject().addElements(IrModelConverter.toItems(r.reverseFiles(new File[] { dir })));
        assertHas(lines(), "1 Attribute count : int");
    }
}
