/*
 * Turns one UTF-8 Java source into this program's own tree: a CompilationUnit holding import nodes
 * and class, interface and enum declarations with their members, fields, methods, constructors and
 * parameters. parse() runs javaparser-core at the Java 17 level, then links every non-whitespace,
 * non-comment token into a chain of Token objects. After that it walks the javaparser tree once,
 * top down, through type(), member() and parameters(). Every node it builds records its first and
 * last Token, taken from the tokens map that the chain filled. As a result, node ranges point into
 * the chain built at the start of parse().
 */
package app.menu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.github.javaparser.JavaToken;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Modifier;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

/**
 * Parses a Java source file (UTF-8) into the nodes that AstUtil reads. The parsing is done by
 * javaparser-core; this class turns its tree into those nodes.
 */
public class JavaParser {

    /**
     * One configuration shared by every instance; only the language level is set.
     */
    private static final ParserConfiguration CONFIG = new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17);

    private final InputStream in;
    /**
     * Keyed by identity, so each javaparser token object always maps to exactly one Token, even
     * when two tokens have equal text. Both the chain and every node's range use this map.
     */
    private final Map<JavaToken, Token> tokens = new IdentityHashMap<JavaToken, Token>();

    public JavaParser(InputStream in) {
        this.in = in;
    }

    public CompilationUnit parse() throws ParseException {
        // The stream is read here in full, with UTF-8 fixed whatever the platform default is.
        ParseResult<com.github.javaparser.ast.CompilationUnit> r = new com.github.javaparser.JavaParser(CONFIG).parse(in, StandardCharsets.UTF_8);
        if (!r.isSuccessful() || r.getResult().isEmpty()) {
            // The first reported problem's verbose message is used, or a generic text when the
            // library reports none.
            throw new ParseException(r.getProblems().isEmpty() ? "Parse failed" : r.getProblems().get(0).getVerboseMessage());
        }
        com.github.javaparser.ast.CompilationUnit cu = r.getResult().get();
        Token last = null;
        // The whole unit's range is walked in source order. Whitespace and comments are dropped,
        // so the next links skip them; for example, `int x;` links int, x and ;.
        for (JavaToken t : cu.getTokenRange().get()) {
            if (!t.getCategory().isWhitespaceOrComment()) {
                Token tok = token(t);
                if (last != null) {
                    last.next = tok;
                }
                last = tok;
            }
        }
        // The unit's own range runs from the first to the last token of the file.
        CompilationUnit u = node(new CompilationUnit(), cu);
        // Null when the file has no package declaration.
        u.packageName = cu.getPackageDeclaration().map(p -> p.getNameAsString()).orElse(null);
        for (ImportDeclaration i : cu.getImports()) {
            // Static imports get no node; every other import gets an IMPORT node that spans the
            // whole declaration and holds one IMPORT_NAME child spanning just the name.
            if (!i.isStatic()) {
                node(u, AstUtil.IMPORT, i).children.add(node(new AstNode(AstUtil.IMPORT_NAME), i.getName()));
            }
        }
        for (TypeDeclaration<?> t : cu.getTypes()) {
            AstNode n = type(t);
            // type() gives null for any declaration other than a class, interface or enum, so such
            // types are left out.
            if (n != null) {
                u.children.add(n);
            }
        }
        return u;
    }

    /** A class, interface or enum declaration with its members, or null for another type. */
    private AstNode type(TypeDeclaration<?> t) {
        AstNode body;
        AstNode decl;
        if (t instanceof ClassOrInterfaceDeclaration) {
            ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) t;
            ClassDeclaration cd = node(new ClassDeclaration(), t);
            cd.name = c.getNameAsString();
            cd.isInterface = c.isInterface();
            // Each supertype is kept as the text that javaparser renders for it; with no extends
            // or implements clause the array is empty, never null.
            cd.extendedTypes = names(c.getExtendedTypes());
            cd.implementedTypes = names(c.getImplementedTypes());
            decl = cd;
            // The body node spans the same tokens as the whole declaration, not just the braces.
            body = node(decl, AstUtil.CLASS_BODY, t);
        } else if (t instanceof com.github.javaparser.ast.body.EnumDeclaration) {
            EnumDeclaration ed = node(new EnumDeclaration(), t);
            ed.name = t.getNameAsString();
            decl = ed;
            body = node(decl, AstUtil.ENUM_BODY, t);
        } else {
            return null;
        }
        // Members of an interface count as public unless marked private.
        boolean inInterface = t instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) t).isInterface();
        for (com.github.javaparser.ast.body.BodyDeclaration<?> b : t.getMembers()) {
            // Every member gets a BodyDeclaration node, even a kind that member() adds nothing to.
            BodyDeclaration m = node(new BodyDeclaration(), b);
            body.children.add(m);
            if (b instanceof NodeWithModifiers) {
                NodeWithModifiers<?> w = (NodeWithModifiers<?>) b;
                // Private is tested first, then public or interface membership, then protected,
                // with package access as the fallback. For example, an interface method with no
                // modifier gets PUBLIC, while one marked private gets PRIVATE. Members without a
                // modifier list keep the node's default access.
                m.access = w.hasModifier(Modifier.Keyword.PRIVATE) ? AstUtil.PRIVATE
                        : w.hasModifier(Modifier.Keyword.PUBLIC) || inInterface ? AstUtil.PUBLIC
                        : w.hasModifier(Modifier.Keyword.PROTECTED) ? AstUtil.PROTECTED : AstUtil.PACKAGE_ACCESS;
            }
            member(m, b);
        }
        return decl;
    }

    private void member(BodyDeclaration m, com.github.javaparser.ast.body.BodyDeclaration<?> b) {
        if (b instanceof FieldDeclaration) {
            FieldDeclaration f = (FieldDeclaration) b;
            AstNode field = node(m, AstUtil.FIELD, b);
            // The TYPE node spans the field's element type, but its text comes from the first
            // variable's full type. So `int a[], b;` gets the text int[].
            node(field, AstUtil.TYPE, f.getElementType()).text = f.getVariable(0).getType().asString();
            for (VariableDeclarator v : f.getVariables()) {
                // Each declared variable gets a VARIABLE node spanning its declarator, with a NAME
                // child for the identifier.
                node(node(field, AstUtil.VARIABLE, v), AstUtil.NAME, v.getName());
            }
        } else if (b instanceof MethodDeclaration) {
            MethodDeclaration md = (MethodDeclaration) b;
            AstNode method = node(m, AstUtil.METHOD, b);
            node(method, AstUtil.RESULT_TYPE, md.getType()).text = md.getType().asString();
            // The declarator spans only the method name; its parameter list hangs below it.
            parameters(node(method, AstUtil.METHOD_DECLARATOR, md.getName()), md.getParameters());
        } else if (b instanceof ConstructorDeclaration) {
            ConstructorDeclaration cd = (ConstructorDeclaration) b;
            AstNode constructor = node(m, AstUtil.CONSTRUCTOR, b);
            parameters(node(constructor, AstUtil.CONSTRUCTOR_DECLARATOR, cd.getName()), cd.getParameters());
        } else if (b instanceof TypeDeclaration) {
            // A nested class, interface or enum is placed under its member node rather than
            // directly under the body, and goes through the same steps as a top-level type.
            AstNode nested = type((TypeDeclaration<?>) b);
            if (nested != null) {
                m.children.add(nested);
            }
        }
    }

    private void parameters(AstNode declarator, NodeList<Parameter> params) {
        // The list node gets no token range, and it is added even when there are no parameters.
        AstNode list = new AstNode(AstUtil.PARAMETERS);
        declarator.children.add(list);
        for (Parameter p : params) {
            AstNode param = node(list, AstUtil.PARAMETER, p);
            // A varargs parameter is written as an array, so `String... args` gets the type text
            // String[], because the parameter's own type is the element type.
            node(param, AstUtil.TYPE, p.getType()).text = p.getType().asString() + (p.isVarArgs() ? "[]" : "");
            node(param, AstUtil.NAME, p.getName());
        }
    }

    private String[] names(List<ClassOrInterfaceType> types) {
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).asString();
        }
        return names;
    }

    /** Adds a node of that kind over the source node's tokens to the parent and gives it back. */
    private AstNode node(AstNode parent, int kind, Node src) {
        AstNode n = node(new AstNode(kind), src);
        parent.children.add(n);
        return n;
    }

    /** Gives the node the source node's tokens and gives it back. */
    private <N extends AstNode> N node(N n, Node src) {
        // The looked-up begin and end tokens are the same objects as those in the chain, provided
        // they are not whitespace or comments.
        n.firstToken = token(src.getTokenRange().get().getBegin());
        n.lastToken = token(src.getTokenRange().get().getEnd());
        return n;
    }

    private Token token(JavaToken t) {
        // The same javaparser token always gives back the same Token. A token never seen before
        // gets a new Token that is not linked into the chain.
        return tokens.computeIfAbsent(t, k -> new Token(k.getText()));
    }
}
