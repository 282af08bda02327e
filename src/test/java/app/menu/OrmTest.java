/*
 * Tests the ORM path from property-list entity files to the project model and back. read parses
 * each file and collects entities and relationships with PlistModelCodec. linkModels runs only
 * after every file is read, so a relationship can find its destination in another file.
 * OrmMappingBuilder then builds packages, classes, tables, columns, foreign keys and associations.
 * The reverse way writes entity files that a second project reads, saves and reloads. EjbAction is
 * checked syncing entity beans, the ERD and an EJB diagram, and rule sets are checked reporting
 * faults to ProblemManager.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ORM: entity files, ERD and EJB synchronization, ORM rules. */
class OrmTest {

    /**
     * Customer: key id and a to-many orders relationship joining id to Order's customerId; the
     * underscore in _name feeds the rule test.
     */
    static final String CUSTOMER = "{\n  name = Customer; className = shop.Customer; externalName = CUSTOMER;\n"
            + "  attributes = (\n    {name = id; columnName = ID; valueClassName = int; externalType = integer; valueType = i;},\n"
            + "    {name = _name; columnName = NAME; valueClassName = java.lang.String; externalType = varchar; width = 40; allowsNull = Y;}\n  );\n"
            + "  primaryKeyAttributes = (id); classProperties = (_name, orders);\n"
            + "  relationships = ({name = orders; destination = Order; isToMany = Y; joins = ({sourceAttribute = id; destinationAttribute = customerId;});});\n}\n";
    /**
     * Order: a to-one customer relationship joining customerId, column CUSTOMER_ID, back to
     * Customer's id.
     */
    static final String ORDER = "{ name = Order; className = shop.Order; externalName = ORDERS;\n"
            + "  attributes = ({name = id; columnName = ID; valueClassName = int; externalType = integer; valueType = i;},\n"
            + "    {name = customerId; columnName = CUSTOMER_ID; valueClassName = int; externalType = integer; valueType = i;});\n"
            + "  primaryKeyAttributes = (id); classProperties = (customer);\n"
            + "  relationships = ({name = customer; destination = Customer; isToMany = N; joins = ({sourceAttribute = customerId; destinationAttribute = id;});});\n}\n";

    /** Reads the entity files of the folder into the project, the README's way. */
    static OrmMappingBuilder read(File dir, Project p, ParseLog log) throws MappingException {
        EntityRegistry reg = new EntityRegistry();
        RelationshipSet rels = new RelationshipSet();
        PlistModelCodec codec = new PlistModelCodec();
        File[] files = dir.listFiles();
        // listFiles has no fixed order, so sorting reads Customer before Order and makes the
        // model's order repeatable.
        java.util.Arrays.sort(files);
        for (File f : files) {
            codec.readModel(new PlistParser().parseFile(f), reg, rels, log);
        }
        codec.linkModels(reg, rels);
        OrmMappingBuilder b = new OrmMappingBuilder();
        b.populateModel(reg.getEntities(), null, p.getProject(), log);
        return b;
    }

    /** The try project: shop.Customer 1 - * shop.Order, mapped to CUSTOMER and ORDERS with a foreign key. */
    static Project tryProject(Path dir) throws Exception {
        // The files get their own subfolder so only these two are read.
        File in = Files.createDirectories(dir.resolve("in")).toFile();
        Files.write(new File(in, "Customer.plist").toPath(), CUSTOMER.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(in, "Order.plist").toPath(), ORDER.getBytes(StandardCharsets.UTF_8));
        Project p = new Project("shop", null);
        read(in, p, new ParseLog());
        return p;
    }

    /**
     * Throws AssertionError directly, so a missing element fails the test with its kind and name.
     */
    static MetaElementBase one(Project p, String kind, String name) {
        for (MetaElementBase e : MetaElementBase.ofKind(p, kind)) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        throw new AssertionError(kind + " " + name);
    }

    static List<String> names(Project p, String kind) {
        List<String> l = new ArrayList<String>();
        for (MetaElementBase e : MetaElementBase.ofKind(p, kind)) {
            l.add(e.getName());
        }
        return l;
    }

    @Test
    void entitiesAreWrittenAndReadBackIntoAnotherProject(@TempDir Path dir) throws Exception {
        Project a = tryProject(dir);
        MetaElementBase customer = one(a, "Class", "Customer");
        // The package comes from the shop prefix of className.
        assertEquals("shop", customer.getParent().getName());
        assertEquals(List.of("CUSTOMER", "ORDERS"), names(a, "DBTable"));
        MetaElementBase fk = MetaElementBase.ofKind(a, "DBForeignKey").get(0);
        // The foreign key runs from the referenced table CUSTOMER, while its column is ORDERS'
        // CUSTOMER_ID.
        assertEquals("CUSTOMER", fk.getFromModelElement().getName());
        assertEquals("CUSTOMER_ID", ((MetaObject) MetaUtils.getForeignKeyColumns(fk).next()).getName());
        MetaElementBase assoc = MetaElementBase.ofKind(a, "Association").get(0);
        // The from end is the customer role, and the to end carries the many multiplicity.
        assertEquals("customer", assoc.getFrom().getName());
        assertEquals("*", assoc.getTo().getModelPropertyAsStringSelection("multiplicity"));

        // A class whose ORM detail names no table, nor has an ancestor with one, gives no entity.
        MetaElementBase note = (MetaElementBase) a.createModelElement("Class");
        note.setName("Note");
        note.setModelPropertyAsCompositeMetaModelElement("ormDetail", a.createModelElement("ORMClassDetail"));
        List<MetaModelElement> classes = new ArrayList<MetaModelElement>(MetaElementBase.ofKind(a, "Class"));
        EntityModel[] entities = new OrmMappingBuilder().buildEntities(classes.toArray(new MetaModelElement[0]));
        // Note gives no entity, so only Customer and Order are built.
        assertEquals(2, entities.length);
        File out = Files.createDirectories(dir.resolve("out")).toFile();
        for (EntityModel e : entities) {
            // Each entity is written to a file named after it, so the folder can be read back by
            // read.
            new PlistModelCodec().writeModel(e, new File(out, e.getName() + ".plist"));
        }
        String text = new String(Files.readAllBytes(new File(out, "Customer.plist").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("externalName = CUSTOMER;"), text);
        // The written join names the column CUSTOMER_ID as its destination rather than the
        // attribute customerId.
        assertTrue(text.contains("{ sourceAttribute = id; destinationAttribute = CUSTOMER_ID; }"), text);

        File vpp = dir.resolve("b.vpp").toFile();
        // After changed(), the file at vpp holds b, which Project.load then reads.
        Project b = new Project("b", vpp);
        read(out, b, new ParseLog());
        b.changed();
        Project loaded = Project.load(vpp);
        assertEquals(List.of("Customer", "Order"), names(loaded, "Class"));
        // Columns follow file order: Customer's two, then Order's two.
        assertEquals(List.of("ID", "NAME", "ID", "CUSTOMER_ID"), names(loaded, "DBColumn"));
        MetaElementBase assocB = MetaElementBase.ofKind(loaded, "Association").get(0);
        // In the reloaded project the association starts at Customer and its to end is orders.
        assertEquals("Customer", assocB.getFromModelElement().getName());
        assertEquals("orders", assocB.getTo().getName());
        assertEquals("ORDERS", MetaElementBase.ofKind(loaded, "DBForeignKey").get(0).getToModelElement().getName());
    }

    @Test
    void entityFileWithoutTypeIsLoggedAndUnknownNamesGetPlaceholders() throws Exception {
        // Entity A has no className, a parent Base that is not defined, an attribute with no type,
        // and relationships to undefined B and C; C's join starts from y, which A does not
        // declare.
        PlistDict dict = new PlistParser().parseStream(new java.io.ByteArrayInputStream(
                ("  {name = A; externalName = T; parent = Base; attributes = ({name = x; columnName = X;}); primaryKeyAttributes = (x);"
                        + " relationships = ({name = b; destination = B; isToMany = Y; joins = ({sourceAttribute = x; destinationAttribute = aId;});},"
                        + " {name = c; destination = C; joins = ({sourceAttribute = y; destinationAttribute = aId;});});}")
                        .getBytes(StandardCharsets.UTF_8)));
        EntityRegistry reg = new EntityRegistry();
        RelationshipSet rels = new RelationshipSet();
        ParseLog log = new ParseLog();
        // Only one warning is logged, for the untyped x; the part before the dot is null for this
        // entity.
        assertEquals(List.of("Missing type for attribute: null.x"),
                TeamworkHistoryTest.logged(java.util.logging.Level.WARNING, () -> {
                    new PlistModelCodec().readModel(dict, reg, rels, log);
                    return null;
                }));
        // Linking adds placeholder entities for Base, B and C, and gives B the aId attribute that
        // the join names.
        new PlistModelCodec().linkModels(reg, rels);
        assertNotNull(reg.get("Base"));
        assertEquals("aId", reg.get("B").getAttribute("aId").getName());
        // A join from an attribute that A does not declare is read; its other end gets a placeholder.
        assertNotNull(reg.get("C"));
    }

    @Test
    void ejbEntrySynchronizesBothWays(@TempDir Path dir) throws Exception {
        Project p = tryProject(dir);
        // EjbAction works on the current project and the open diagram, so the project is set and
        // the ERD opened first.
        ProjectManager2.getInstance().setProject(p);
        Diagram erd = p.addDiagram("Entity Relationship Diagram");
        DiagramComponents.getInstance().open(erd);
        // The first run stereotypes both classes as entity beans and adds an EJB diagram with the
        // beans and a labelled association.
        new EjbAction().performAction(null);
        assertTrue(one(p, "Class", "Customer").getItem().getStereotypes().contains("Entity Bean"));
        Diagram ejb = p.getDiagrams().get(1);
        assertEquals("EJB Diagram", ejb.getKind());
        assertEquals(List.of("\u00abORM Persistable\u00bb \u00abEntity Bean\u00bb Customer", "\u00abORM Persistable\u00bb \u00abEntity Bean\u00bb Order",
                "Customer 1 \u2014 * Order"), ejb.getElements().stream().map(ModelItem::getName).toList());

        // Invoice is added as a bean with one attribute, and Order stops being one.
        MetaElementBase invoice = (MetaElementBase) p.createModelElement("Class");
        invoice.setName("Invoice");
        invoice.getItem().getStereotypes().add("Entity Bean");
        invoice.createChild("Attribute").setName("total");
        one(p, "Class", "Order").getItem().getStereotypes().remove("Entity Bean");
        // With the EJB diagram open, the run goes from beans to tables: ORDERS and its foreign key
        // go, and an Invoice table with a varchar total column appears.
        DiagramComponents.getInstance().open(ejb);
        new EjbAction().performAction(null);
        assertEquals(List.of("CUSTOMER", "Invoice"), names(p, "DBTable"));
        assertEquals(List.of(), names(p, "DBForeignKey"));
        assertEquals(List.of("CUSTOMER", "Invoice"), erd.getElements().stream().map(ModelItem::getName).toList());
        assertEquals(List.of("total : varchar"), erd.getElements().get(1).getChildren().stream().map(ModelItem::getName).toList());
    }

    @Test
    void ruleSetsReportTheFaults(@TempDir Path dir) throws Exception {
        Project p = tryProject(dir);
        // Two faults: a generated column with no default value, and the foreign key column made
        // part of the primary key.
        one(p, "DBColumn", "NAME").setModelPropertyAsInt("generated", 1);
        one(p, "DBColumn", "CUSTOMER_ID").setModelPropertyAsBoolean("primaryKey", true);
        ModelDetails.getDetail(MetaElementBase.ofKind(p, "Association").get(0), "ORMAssociationDetail", p);
        ((MetaElementBase) ModelDetails.getDetail(MetaElementBase.ofKind(p, "Association").get(0), "ORMAssociationDetail", p))
                .setModelPropertyAsStringSelection("kind", "List");
        RuleContext ctx = new RuleContext(new ModelContent(p, 5));
        // ProblemManager keeps reports from earlier runs, so only reports after this count are
        // compared.
        int before = ProblemManager.getInstance().getReports().size();
        // checkAll and check return false when they report a fault.
        assertFalse(new EntityRuleSet(ctx).checkAll(null));
        assertFalse(new AssociationRuleSet(ctx, ctx.getModel()).checkAll(null));
        assertFalse(new UnderscoreAttributeRule(ctx).check(null));
        List<String> messages = new ArrayList<String>();
        for (int i = before; i < ProblemManager.getInstance().getReports().size(); i++) {
            messages.add(ProblemManager.getInstance().getReports().get(i).getMessage());
        }
        assertEquals(List.of("Column \"NAME\" in table \"CUSTOMER\" must define default value because the generated property was set.",
                "(customer => orders)'s foreign key column(s) cannot be included in primary key as it is \"List\". Please consider using \"Set\" or \"Bag\" instead.",
                "Class Customer's attribute/rolename _name must not start with _ using Oracle."), messages);
        // Built with 1 instead of 5, the same association rules pass.
        assertTrue(new AssociationRuleSet(new RuleContext(new ModelContent(p, 1)), new ModelContent(p, 1)).checkAll(null));
        assertNotNull(PaneRegistry.getInstance().findPane("Message"));
    }
}
