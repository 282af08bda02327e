/*
 * Runs Instant Reverse on XML Schema, compiled Java classes and Hibernate mappings, and checks the
 * project's elements through the lines helper of ReverseTestBase. Each test covers the normal case
 * first and then the inputs that must be skipped or turned into a message. Java sources are
 * compiled on the spot with the system compiler, and the jar is built by hand so that it can hold
 * an entry that is not a class.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

/**
 * Instant Reverse of XML Schema, Java classes and Hibernate mappings into the project.
 */
class InstantReverseTest extends ReverseTestBase {

    @Test
    void xmlSchemaGivesClassesWithAttributesAssociationsAndInheritance() throws Exception {
        // The target namespace URI becomes nested packages, so Order sits at depth 3 and types are
        // qualified as example.com.shop.
        File xsd = write("shop.xsd", "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'"
                + " targetNamespace='http://example.com/shop' xmlns:tns='http://example.com/shop'>"
                + "<xs:complexType name='Customer'><xs:sequence><xs:element name='name' type='xs:string'/></xs:sequence></xs:complexType>"
                + "<xs:complexType name='Order'><xs:sequence>"
                + "<xs:element name='customer' type='tns:Customer' minOccurs='0' maxOccurs='unbounded'/></xs:sequence>"
                + "<xs:attribute name='id' type='xs:int' use='required'/></xs:complexType>"
                + "<xs:complexType name='RushOrder'><xs:complexContent><xs:extension base='tns:Order'/></xs:complexContent></xs:complexType>"
                + "<xs:simpleType name='Size'><xs:restriction base='xs:decimal'><xs:minInclusive value='0.5'/>"
                + "<xs:maxLength value='3'/></xs:restriction></xs:simpleType>"
                + "</xs:schema>");
        assertNull(InstantReverseDialog.run("XML Schema", new File[] { xsd }));
        List<String> l = lines();
        assertHas(l, "0 Package example");
        assertHas(l, "3 Class Order");
        assertHas(l, "4 Attribute id : int");
        // A repeated element of a complex type becomes a composition; minOccurs 0 and maxOccurs
        // unbounded give [0..*].
        assertHas(l, "4 Composition customer : example.com.shop.Customer [0..*]");
        // An extension base gives a generalization to the named type.
        assertHas(l, "4 Generalization example.com.shop.Order");
        assertHas(l, "4 Attribute name : string");

        // A decimal bound is no whole number: the facet is left out, the others are kept.
        XmlSchemaReverser r = new XmlSchemaReverser();
        // getOutput is the intermediate text, which names facets by their path, for example
        // xs:restriction/xs:maxLength@value.
        String ir = r.reverse(xsd).getOutput();
        assertTrue(ir.contains("xs:restriction/xs:maxLength@value") && !ir.contains("minInclusive"), ir);

        File text = write("notes.txt", "not a schema");
        // A file that is not a schema gives a message rather than null.
        assertEquals("No model elements reversed", InstantReverseDialog.run("XML Schema", new File[] { text }));
    }

    @Test
    void xmlSchemaFollowsIncludesAndKeepsOnlyReadableFiles() throws Exception {
        // types.xsd has no target namespace, so Line is placed at depth 0.
        write("types.xsd", "<schema xmlns='http://www.w3.org/2001/XMLSchema'><complexType name='Line'/></schema>");
        // A local include, a remote include that cannot be read and an import with no location:
        // only the first adds classes, and the other two do not stop the run.
        File main = write("main.xsd", "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
                + "<xs:include schemaLocation='types.xsd'/><xs:include schemaLocation='http://example.com/missing.xsd'/>"
                + "<xs:import namespace='urn:example:notes'/>"
                + "<xs:element name='Order'><xs:complexType><xs:sequence><xs:element ref='Note'/></xs:sequence></xs:complexType></xs:element>"
                + "<xs:element name='Note' type='xs:string'/></xs:schema>");
        assertNull(InstantReverseDialog.run("XML Schema", new File[] { main }));
        List<String> l = lines();
        assertHas(l, "0 Class Line");
        assertHas(l, "0 Class Order");
        // The element reference becomes an attribute named and typed after Note.
        assertHas(l, "1 Attribute Note : Note");
    }

    /** Compiles the sources into the folder. */
    private void compile(File out, String... sources) throws IOException {
        // sources come in pairs of path and text, so i moves by two, and an odd count runs past
        // the end of the array.
        List<String> args = new ArrayList<String>(List.of("-d", out.getPath()));
        for (int i = 0; i < sources.length; i += 2) {
            args.add(write("src/" + sources[i], sources[i + 1]).getPath());
        }
        // javac returns 0 on success; the null streams mean the console streams are used.
        // getSystemJavaCompiler gives null when no compiler is present, so these tests need a JDK.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    @Test
    void javaClassesFromAFolderAndAJarWithABrokenClass() throws Exception {
        File classes = new File(dir, "classes");
        compile(classes, "shop/Customer.java", "package shop; public class Customer { protected String name;"
                        + " public static class Address { public Address(int number) { } } }",
                "shop/Order.java", "package shop; public class Order implements Comparable<Order> {"
                        + " private Customer customer; private int[] lines;"
                        + " public Customer getCustomer() { return customer; }"
                        + " public int compareTo(Order o) { return 0; } }",
                "shop/RushOrder.java", "package shop; public final class RushOrder extends Order { }");
        // A folder of class files is scanned for classes.
        assertNull(InstantReverseDialog.run("Java Classes", new File[] { classes }));
        List<String> l = lines();
        assertHas(l, "0 Package shop");
        assertHas(l, "2 Attribute customer : shop.Customer");
        // The private field of a class type is also shown as an association [1], and the int array
        // as one with [*].
        assertHas(l, "2 Association shop.Customer [1]");
        assertHas(l, "2 Association int[] [*]");
        assertHas(l, "2 Operation getCustomer() : shop.Customer");
        // The generic argument of Comparable<Order> is dropped, leaving java.lang.Comparable.
        assertHas(l, "2 Realization java.lang.Comparable");
        assertHas(l, "2 Generalization shop.Order");
        assertHas(l, "2 Dependency shop.Order");
        // The nested class's constructor sits at depth 3; class files built without -parameters do
        // not keep parameter names, hence arg0.
        assertHas(l, "3 Operation Address(arg0 : int)");

        // One unreadable class in a jar leaves the others to be read.
        File jar = new File(dir, "shop.jar");
        // The jar holds the two compiled classes and an entry whose bytes are not a class.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[] { "Customer", "Order" }) {
                z.putNextEntry(new ZipEntry("shop/" + name + ".class"));
                z.write(Files.readAllBytes(new File(classes, "shop/" + name + ".class").toPath()));
            }
            z.putNextEntry(new ZipEntry("shop/Broken.class"));
            z.write("not a class".getBytes(StandardCharsets.UTF_8));
        }
        // A fresh project, so the jar's classes are the only elements.
        newProject();
        assertNull(InstantReverseDialog.run("Java Classes", new File[] { jar }));
        assertHas(lines(), "1 Class Order");

        // A second reverse joins the package and replaces its classes.
        List<String> once = lines();
        assertNull(InstantReverseDialog.run("Java Classes", new File[] { jar }));
        // The model after the second run is line for line the same as after the first.
        assertEquals(once, lines());

        File text = write("notes.txt", "not a class");
        // The message gives the absolute path of the file that held no class.
        assertEquals("No class found: " + text.getAbsolutePath(), InstantReverseDialog.run("Java Classes", new File[] { text }));
    }

    @Test
    void hibernateMappingWithItsDtdReadLocally() throws Exception {
        // The DOCTYPE names the mapping DTD by a public id and a remote system id.
        String header = "<?xml version='1.0'?>\n<!DOCTYPE hibernate-mapping PUBLIC"
                + " '-//Hibernate/Hibernate Mapping DTD 3.0//EN' 'http://www.hibernate.org/dtd/hibernate-mapping-3.0.dtd'>\n";
        File hbm = write("maps/Shop.hbm.xml", header
                + "<hibernate-mapping package='shop'>"
                + "<class name='Customer'><id name='id' type='long'/><property name='name' type='string'/>"
                + "<set name='orders'><key column='CID'/><one-to-many class='Order'/></set></class>"
                + "<class name='Order' discriminator-value='O'><id name='id' type='long'/><discriminator column='KIND'/>"
                + "<property name='created' type='timestamp'/>"
                + "<many-to-one name='customer' class='Customer'/>"
                + "<subclass name='RushOrder' discriminator-value='R'/></class>"
                + "</hibernate-mapping>");
        // A second mapping file is read after the first one's associations are resolved.
        File item = write("Item.hbm.xml", header + "<hibernate-mapping package='shop'><class name='Item'><id name='id' type='long'/></class></hibernate-mapping>");
        // A folder and a single file can be mixed in one run.
        assertNull(InstantReverseDialog.run("Hibernate", new File[] { hbm.getParentFile(), item }));
        List<String> l = lines();
        assertHas(l, "1 Class Item");
        assertHas(l, "1 Class Customer");
        // A set with one-to-many gives an association [0..*].
        assertHas(l, "2 Association orders : Order [0..*]");
        // The Hibernate type timestamp becomes Date.
        assertHas(l, "2 Attribute created : Date");
        assertHas(l, "2 Association customer : Customer [1]");
        // The subclass element gives RushOrder a generalization to Order.
        assertHas(l, "2 Generalization Order");
        // The DTD comes from the program: its default values are filled in.
        XmlDocument doc = new XmlDocument();
        doc.setValidating(true);
        // A validating parse fills in the DTD's default, so class has mutable set to true without
        // it being written.
        assertEquals("true", doc.parse(hbm).getRoot().child("class", 0).getAttribute("mutable"));

        File nh = write("n.hbm.xml", "<hibernate-mapping xmlns='urn:nhibernate-mapping-2.2'/>");
        // A root in the nhibernate namespace is refused with this exact message.
        assertEquals("This feature currently do not support nhibernate.", InstantReverseDialog.run("Hibernate", new File[] { nh }));
        File text = write("notes.txt", "not a mapping");
        String message = InstantReverseDialog.run("Hibernate", new File[] { text });
        assertNotNull(message);
        // Text that is not XML gives a message naming the file and line; the rest is the parser's
        // text.
        assertTrue(message.startsWith("Unable to read notes.txt: line 1: "), message);
    }
}
