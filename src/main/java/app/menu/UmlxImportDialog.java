/*
 * Asks the user for a .umlx file and two import options, and returns them as an ImportResult.
 * createContent builds the panel and stores the path combo and check boxes in fields, which the
 * constructor, listeners and getters then read. Each edit to the path text calls
 * updateImportButton, which enables Import only for a file that exists. onOk checks the file again
 * and records result 0, and onCancel records 2.
 */
package app.menu;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UmlxImportDialog extends BaseDialog {

    Component panel;
    JComboBox pathCombo;
    private JCheckBox importColorFontBox;
    private JCheckBox autoFitBox;

    /**
     * Any request result other than 0 returns null, so callers must handle null as "no import".
     */
    public static ImportResult showImportDialog(Component parent, String[] availableFiles, boolean defaultImportColorFont, boolean defaultAutoFit) {
        ActionRequest request = ActionRequest.create(parent, true, 4);
        UmlxImportDialog dialog = new UmlxImportDialog(availableFiles, defaultImportColorFont, defaultAutoFit);
        request.setContent(dialog);
        dialog.setDialogTitle(Messages.getInstance().getString("Import Visual UML"));
        dialog.showDialog();
        if (0 == request.getResult()) {
            return new ImportResult(dialog.getFile(), dialog.isImportColorFont(), dialog.isAutoFit());
        } else {
            return null;
        }
    }

    /**
     * One GridBagConstraints object is reused for every component, so each setting carries over
     * until it is reset. The label is anchored west with a small gap, the combo takes all spare
     * width, and REMAINDER on the button ends the first row.
     */
    private void buildUi() {
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        JLabel chooseLabel = new JLabel(Messages.getInstance().getString("File path:"));
        PathComboBox pathCombo = new PathComboBox();
        JButton browseButton = new JButton("...");
        chooseLabel.setDisplayedMnemonic('F');
        chooseLabel.setLabelFor(pathCombo);
        browseButton.addActionListener(new BrowseAction(this));
        JCheckBox importColorFontBox = new JCheckBox(Messages.getInstance().getString("Import Color and Font"));
        importColorFontBox.setMnemonic('i');
        JCheckBox autoFitBox = new JCheckBox(Messages.getInstance().getString("Auto Fit Size"));
        autoFitBox.setMnemonic('a');
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets.right = 2;
        layout.addLayoutComponent(chooseLabel, gbc);

        gbc.insets.left = 2;
        gbc.insets.right = 0;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.BOTH;
        layout.addLayoutComponent(pathCombo, gbc);

        gbc.insets.left = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        layout.addLayoutComponent(browseButton, gbc);
        JPanel panel = new JPanel(layout);
        panel.add(chooseLabel);
        panel.add(pathCombo);
        panel.add(browseButton);
        // The two options, each on a row of its own under the path.
        layout.addLayoutComponent(importColorFontBox, gbc);
        layout.addLayoutComponent(autoFitBox, gbc);
        panel.add(importColorFontBox);
        panel.add(autoFitBox);

        // The constructor, listeners and getters all read these fields, so buildUi must run before
        // any of them is used.
        this.pathCombo = pathCombo;
        this.importColorFontBox = importColorFontBox;
        this.autoFitBox = autoFitBox;
        this.panel = panel;

        // If the combo's editor is not a JTextField, the cast fails and the error is logged, and
        // none of the Enter, focus or text listeners is attached.
        JTextField txtPath = null;
        try {
            txtPath = (JTextField) (this.pathCombo.getEditor().getEditorComponent());
            txtPath.addKeyListener(new EnterKeyListener(this));
            txtPath.addFocusListener(new PopupFocusListener(this));
            txtPath.getDocument().addDocumentListener(new DocumentChangeListener(this));
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }

    /**
     * pathCombo and the check boxes are set only in buildUi, so they must already exist when this
     * body runs after the base constructor.
     */
    public UmlxImportDialog(String[] availableFiles, boolean defaultImportColorFont, boolean defaultAutoFit) {
        super(Messages.getInstance().getString("Import Visual UML (Umlx) file"),
                Messages.getInstance().getString("Import Visual UML XML file to Visual Paradigm product to continue your work."),
                DEFAULT_STYLE);

        setOkButtonText(Messages.getInstance().getString("Import"));

        if (availableFiles == null) {
            availableFiles = new String[]{};
        }
        // Each item is inserted at index 0, which reverses the order: files {a, b, c} appear as c,
        // b, a, and c is selected.
        int i = availableFiles.length;
        if (i > 0) {
            for (int index = 0; index < i; index++) {
                pathCombo.insertItemAt(availableFiles[index], 0);
            }
            if (pathCombo.getItemCount() > 0) {
                pathCombo.setSelectedIndex(0);
            }
        }
        importColorFontBox.setSelected(defaultImportColorFont);
        autoFitBox.setSelected(defaultAutoFit);
    }

    public File getFile() {
        String name = getPathText();
        if (name != null) {
            return new File(name);
        }
        return null;
    }

    /**
     * Reads the editor's live text, including typing not yet committed to the combo. If that read
     * fails, it falls back to the selected item when that item is a String; otherwise it logs the
     * error and returns null.
     */
    private String getPathText() {
        String name = null;
        try {
            JTextField txtPath = (JTextField) (pathCombo.getEditor().getEditorComponent());
            name = txtPath.getText();
        } catch (Exception e) {
            Object object = pathCombo.getSelectedItem();
            if (object instanceof String) {
                name = (String) object;
            } else {
                ErrorLog.log(e);
            }
        }
        return name;
    }

    public boolean isImportColorFont() {
        return importColorFontBox.isSelected();
    }
    public boolean isAutoFit() {
        return autoFitBox.isSelected();
    }

    @Override
    public Component createContent() {
        buildUi();
        return panel;
    }

    @Override
    public void onShow() {
        // Runs the check once when the dialog is shown, so Import starts disabled unless the
        // preset path already exists.
        super.onShow();
        updateImportButton();
        DialogUtil.prepare(this);
    }

    // Enables the import button only when the entered path names an existing file
    final void updateImportButton() {
        String name = getPathText();
        // A path that cannot be read turns Import off instead of leaving its earlier state.
        if (name != null) {
            File file = new File(name);
            getOkButton().setEnabled(file.exists());
        } else {
            getOkButton().setEnabled(false);
        }
    }

    @Override
    protected void onOk() {
        // A null file does nothing. A missing file shows a message and keeps the dialog open, so
        // only an existing file sets result 0 and closes the dialog.
        super.onOk();
        File file = this.getFile();
        if (file != null) {
            if (file.exists()) {
                setResult(0);
                this.closeDialog();
            } else {
                Dialogs.showMessage(this, Messages.getInstance().getString("File not found: ") + file.getAbsolutePath(),
                        Messages.getInstance().getString("File Not Found"), JOptionPane.OK_OPTION);
            }
        }
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        // Records 2 before closing; showImportDialog treats only 0 as success.
        setResult(2);
        closeDialog();
    }

}
