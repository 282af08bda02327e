/*
 * Configures a PaneAction with the Class Repository name twice, the mnemonic C and a toolbar icon
 * path.
 */
package app.menu;

/**
 * Menu entry that opens the "Class Repository" pane, mnemonic C.
 */
public class ClassRepositoryAction extends PaneAction {

    public ClassRepositoryAction() {
        super("Class Repository", "Class Repository", 'C', "icons/toolbar/ClassRepository.png");
    }
}
