/*
 * Handlers cooperate through the shared ParseStack: whatever is on top after a call is the handler
 * that runs the next step.
 */
package app.menu;

/**
 * One state of the property-list reader. parse reads one step from pos and gives the position
 * after it, or -1 when the text ends before the step does (nothing is taken then). A state pushes
 * the state of a nested value and pops itself at its end.
 */
public interface ParseHandler {

    int parse(StringBuffer buf, int pos, ParseStack stack);
}
