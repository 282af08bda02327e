package app.menu;

import javax.swing.plaf.basic.BasicEditorPaneUI;

/**
 * EditorPaneUI of the built-in look and feel.
 */
public class azzw extends BasicEditorPaneUI {
}
