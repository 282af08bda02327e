/*
 * One stored lookahead, kept in a linked list through next.
 */
package app.menu;

/**
 * A lookahead that IdlParser stored so that it can replay it when it builds an error report.
 */
class LookaheadCall {
    int gen;
    IdlToken first;
    int arg;
    LookaheadCall next;
}
