/*
 * A single shared instance answers true to both confirm forms, whatever the question or the
 * elements.
 */
package app.menu;

import org.eclipse.jdt.internal.corext.refactoring.reorg.IConfirmQuery;

/**
 * The confirmation that asks no one: every question of a JDT reorg refactoring is answered yes, so
 * the refactoring runs without a dialog.
 */
public class NoOpQuery implements IConfirmQuery {

    /**
     * Holds no state, so one eager instance serves every refactoring that asks.
     */
    private static final NoOpQuery instance = new NoOpQuery();

    public static NoOpQuery getInstance() {
        return instance;
    }

    public boolean confirm(String question) {
        return true;
    }

    public boolean confirm(String question, Object[] elements) {
        return true;
    }
}
