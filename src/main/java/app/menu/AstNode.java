/*
 * A node of the parse tree that AstUtil reads: a kind code fixed at creation, children in order,
 * and the first and last tokens spanned, which AstUtil.getText joins.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed Java source file: its kind (one of the AstUtil kinds), its child nodes and the
 * first and last tokens it spans.
 */
public class AstNode {

    final int kind;
    final List<AstNode> children = new ArrayList<AstNode>();
    Token firstToken;
    Token lastToken;
    /** The node's text where it is not the tokens it spans (a type as the parser gives it). */
    String text;

    AstNode(int kind) {
        this.kind = kind;
    }

    public Token getFirstToken() {
        return firstToken;
    }

    public Token getLastToken() {
        return lastToken;
    }
}
