/*
 * Checks SuperTypeResolver on three classes that share a simple name "Base" or need it. inner sits
 * inside Outer beside a nested Base, and derived sits in a.b with no such neighbour. The finder
 * answers only for "Base", giving the class in package c, whose modifiers are set before the
 * finder is built.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A base name is resolved in the class's own scopes before the finder is asked; an interface
 * found becomes a super-interface, and a name found nowhere is kept as written.
 */
class SuperTypeResolverTest {

    @Test
    void scopesThenFinderThenRawName() {
        ModelBuilder builder = new ModelBuilder();
        ModelFactory f = ModelFactory.getInstance();
        ModelPackage pkg = builder.findOrCreatePackage("a.b");
        ClassElement outer = f.createClass(pkg);
        outer.setName("Outer");
        ClassElement base = f.createNestedClass(outer);
        base.setName("Base");
        ClassElement other = f.createClass(builder.findOrCreatePackage("c"));
        other.setName("Base");
        // Only this class has its modifiers set, and the assertions expect it to end up as a
        // super-interface rather than a superclass.
        other.setModifiers(0x200);
        ClassElement derived = f.createClass(pkg);
        derived.setName("Derived");
        ClassElement inner = f.createNestedClass(outer);
        inner.setName("Inner");
        // The finder answers c's Base for "Base" and null for anything else.
        ClassFinder finder = name -> name.equals("Base") ? other : null;

        new SuperTypeResolver("Base", inner).visit(finder);
        new SuperTypeResolver("Base", derived).visit(finder);
        new SuperTypeResolver("Missing", derived).visit(finder);

        // inner is nested in Outer, so the nested Base wins over the finder's answer. derived
        // cannot see that Base and gets c.Base as a super-interface, while "Missing" matches
        // nothing and stays as written.
        assertEquals("a.b.Outer$Base", inner.getSuperClass(0).name);
        assertArrayEquals(new String[] { "c.Base" }, derived.getSuperInterfaces());
        assertEquals("Missing", derived.getSuperClass(0).name);
    }
}
