/*
 * Builds a three-part Swing panel in its constructor: a header label from the title and
 * description, the subclass's content in the centre, and right-aligned OK and Cancel buttons
 * below. The buttons call the onOk and onCancel hooks. setResult, showDialog and closeDialog all
 * go through the request field, which must be set before any of them runs or they throw
 * NullPointerException.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A dialog's body: a header with its title and description, the content that the subclass builds
 * (createContent, called here, so the subclass's widgets exist once the constructor returns) and the
 * OK and Cancel buttons. An ActionRequest shows it in a window and keeps its result.
 */
public abstract class BaseDialog extends JPanel {

    /** The header style; the dialogs use only this one. */
    public static final int DEFAULT_STYLE = 0;

    /**
     * Initialised right after the superclass constructor and before the constructor body, so the
     * listener and setOkButtonText can reach it.
     */
    private final JButton okButton = new JButton(Messages.getInstance().getString("OK"));
    private String dialogTitle;
    /**
     * Set by the ActionRequest that shows this dialog; it receives the result code.
     */
    ActionRequest request;

    public BaseDialog(String title, String description, int style) {
        super(new BorderLayout());
        // Title and description are placed inside HTML as they are, so any markup in them is
        // rendered by the label.
        JLabel header = new JLabel("<html><b>" + title + "</b><br>" + description + "</html>");
        header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        add(header, BorderLayout.NORTH);
        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        // createContent runs while the base constructor is still running, so subclass fields with
        // declared initialisers are not yet set inside it.
        content.add(createContent());
        add(content, BorderLayout.CENTER);
        JButton cancel = new JButton(Messages.getInstance().getString("Cancel"));
        // The lambdas defer to the overridable hooks, so subclasses decide what OK and Cancel do.
        okButton.addActionListener(e -> onOk());
        cancel.addActionListener(e -> onCancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
    }

    public abstract Component createContent();

    /** Called once the window holds the dialog, before it shows. */
    public void onShow() {
    }

    /** OK was pressed; the subclass sets the result and closes. */
    protected void onOk() {
    }

    /** Cancel was pressed or the window closed; the subclass sets the result and closes. */
    protected void onCancel() {
    }

    public JButton getOkButton() {
        return okButton;
    }

    public void setOkButtonText(String text) {
        okButton.setText(text);
    }

    public void setDialogTitle(String title) {
        dialogTitle = title;
    }

    String getDialogTitle() {
        return dialogTitle;
    }

    /**
     * Writes straight into the request's result field; it does not close the dialog.
     */
    public void setResult(int result) {
        request.result = result;
    }

    public void showDialog() {
        request.show(this);
    }

    public void closeDialog() {
        request.close();
    }
}
