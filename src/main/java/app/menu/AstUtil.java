/*
 * Static helpers over the parse tree: findType picks a top-level class or enum of a unit, getChild
 * and getChildren select child nodes by kind code, and getText rebuilds a node's source from its
 * tokens. The other getters read fields of the declaration nodes directly.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the nodes of a parsed Java source file. Child nodes are picked by their kind, one of the
 * constants below.
 */
public class AstUtil {

    static final int UNIT = 1;
    static final int IMPORT = 2;
    static final int CLASS = 5;
    static final int ENUM = 8;
    static final int ENUM_BODY = 9;
    static final int CLASS_BODY = 14;
    static final int MEMBER = 15;
    static final int FIELD = 16;
    static final int VARIABLE = 17;
    static final int NAME = 18;
    static final int METHOD = 21;
    static final int METHOD_DECLARATOR = 22;
    static final int PARAMETERS = 23;
    static final int PARAMETER = 24;
    static final int CONSTRUCTOR = 25;
    static final int CONSTRUCTOR_DECLARATOR = 26;
    static final int TYPE = 28;
    static final int RESULT_TYPE = 35;
    static final int IMPORT_NAME = 36;

    /**
     * Access codes that getAccess returns.
     */
    static final int PACKAGE_ACCESS = 0;
    static final int PUBLIC = 1;
    static final int PRIVATE = 2;
    static final int PROTECTED = 3;

    /** The unit's package, or null for the default package. */
    public static String getPackageName(CompilationUnit u) {
        return u.packageName;
    }

    /** The class or enum of that simple name declared at the top of the unit, or null. */
    public static AstNode findType(CompilationUnit u, String name) {
        // Only direct children of the unit are searched, so nested types are not found.
        for (AstNode n : u.children) {
            if (n instanceof ClassDeclaration && ((ClassDeclaration) n).name.equals(name)
                    || n instanceof EnumDeclaration && ((EnumDeclaration) n).name.equals(name)) {
                return n;
            }
        }
        return null;
    }

    public static String getTypeName(ClassDeclaration c) {
        return c.name;
    }

    public static String getTypeName(EnumDeclaration e) {
        return e.name;
    }

    /** The class's superclass as written, or null for an interface or a class without extends. */
    public static String getSuperclassName(ClassDeclaration c) {
        // An interface's extends list names super-interfaces, so it has no superclass; a class
        // gives its first extended type, "B" for "class A extends B".
        return c.isInterface || c.extendedTypes.length == 0 ? null : c.extendedTypes[0];
    }

    /** The types after extends, as written. */
    public static String[] getExtendedTypes(ClassDeclaration c) {
        return c.extendedTypes;
    }

    /** The types after implements, as written. */
    public static String[] getImplementedTypes(ClassDeclaration c) {
        return c.implementedTypes;
    }

    public static int getAccess(BodyDeclaration m) {
        return m.access;
    }

    /** The first child of that kind, or null. */
    public static AstNode getChild(AstNode n, int kind) {
        // Children are scanned in order, so the earliest match wins.
        for (AstNode c : n.children) {
            if (c.kind == kind) {
                return c;
            }
        }
        return null;
    }

    /** The children of that kind. */
    public static AstNode[] getChildren(AstNode n, int kind) {
        List<AstNode> list = new ArrayList<AstNode>();
        for (AstNode c : n.children) {
            if (c.kind == kind) {
                list.add(c);
            }
        }
        // Order is kept; no match gives an empty array.
        return list.toArray(new AstNode[0]);
    }

    /** The node's text: its tokens one after another. */
    public static String getText(AstNode n) {
        // Stored text takes priority over the tokens.
        if (n.text != null) {
            return n.text;
        }
        StringBuilder sb = new StringBuilder();
        // Token images are joined without spaces, so "java", ".", "util" give "java.util"; the
        // walk stops after the last token or at the end of the chain, and a null first token gives
        // "".
        for (Token t = n.getFirstToken(); t != null; t = t.next) {
            sb.append(t.image);
            if (t == n.getLastToken()) {
                break;
            }
        }
        return sb.toString();
    }
}
