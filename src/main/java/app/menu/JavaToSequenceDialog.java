/*
 * A modal dialog that reads a source folder and a class name and reverses that class into a new
 * sequence diagram of the open project. Browse fills the folder field and remembers the folder in
 * the shared CurrentFolder. OK hands the trimmed field texts to run(), which does all the work and
 * gives back either null or a message for the user. label() and simpleName() turn each reversed
 * method into the text of one message.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Instant Reverse Java to Sequence Diagram: the user gives a Java source folder and the qualified
 * name of a class in it; the class, with the members it declares and inherits, becomes a lifeline
 * with its methods as messages in a new sequence diagram of the open project.
 */
public class JavaToSequenceDialog extends JDialog {

    /**
     * Starts out filled with the shared current folder's path.
     */
    private final JTextField folder = new JTextField(CurrentFolder.getInstance().getDirectory().getPath(), 30);
    private final JTextField className = new JTextField(30);

    public JavaToSequenceDialog(Frame owner) {
        super(owner, Messages.getInstance().getString("Instant Reverse Java to Sequence Diagram"), true);
        JPanel fields = new JPanel(new GridLayout(2, 1));
        JPanel folderRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        folderRow.add(new JLabel(Messages.getInstance().getString("Source folder:")));
        folderRow.add(folder);
        JButton browse = new JButton(Messages.getInstance().getString("Browse..."));
        browse.addActionListener(e -> browse());
        folderRow.add(browse);
        JPanel classRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        classRow.add(new JLabel(Messages.getInstance().getString("Class:")));
        classRow.add(className);
        fields.add(folderRow);
        fields.add(classRow);
        add(fields, BorderLayout.CENTER);
        // The fields are trimmed at the moment OK is pressed, so surrounding spaces never reach
        // run().
        add(MessageDialogs.okCancelButtons(this, () -> run(new File(folder.getText().trim()), className.getText().trim())), BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    private void browse() {
        JFileChooser fc = new JFileChooser(CurrentFolder.getInstance().getDirectory());
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            folder.setText(fc.getSelectedFile().getPath());
            // Remembered so that the next chooser, and the next dialog's default folder, start
            // from here.
            CurrentFolder.getInstance().setDirectory(fc.getSelectedFile());
        }
    }

    /**
     * Reverses the class from the source folder and opens a new sequence diagram of the open
     * project that shows it.
     *
     * @return null on success, else the message to show
     */
    static String run(File sourceFolder, String name) {
        // The checks run in order: an empty name first, then the folder, then the lookup. Each
        // failure returns its message before anything is changed in the project.
        if (name == null || name.length() == 0) {
            return Messages.getInstance().getString("Enter the qualified name of a class.");
        }
        if (!sourceFolder.isDirectory()) {
            return Messages.getInstance().format("{0} is not a folder.", new String[]{sourceFolder.getPath()});
        }
        // Only the one given folder is searched.
        SDClass c = new ClassReverser(new SourceRoot[]{new SourceRoot(sourceFolder)}).findClass(name, null);
        if (c == null) {
            return Messages.getInstance().format("Class {0} was not found in {1}.", new String[]{name, sourceFolder.getPath()});
        }
        // The lifeline is named by the class's qualified name, and gets one message for each
        // method in the order that getMethods() gives them.
        ModelItem lifeline = new ModelItem("Lifeline", c.getQualifiedName());
        for (SDMethod m : c.getMethods()) {
            lifeline.add(new ModelItem("Message", label(m)));
        }
        Project project = ProjectManager2.getInstance().getProject();
        Diagram d = project.addDiagram("Sequence Diagram");
        d.getElements().add(lifeline);
        // The project is marked as changed before the diagram is opened.
        project.changed();
        DiagramComponents.getInstance().open(d);
        return null;
    }

    /** The message for a method: "name(Type, Type): Type", a constructor without the return type. */
    static String label(SDMethod m) {
        // Parameter types and the return type are shortened to their simple names. For example,
        // foo(java.lang.String, int) returning java.util.List gives "foo(String, int): List".
        StringBuilder sb = new StringBuilder(m.getName()).append('(');
        for (SDParameter p : m.getParameters()) {
            // A comma goes in front of every parameter except the first, which is found by the
            // builder still ending with the opening parenthesis.
            sb.append(sb.charAt(sb.length() - 1) == '(' ? "" : ", ").append(simpleName(p.getType()));
        }
        sb.append(')');
        // A null return type marks a constructor, which gets no ": Type" part.
        return m.getReturnType() == null ? sb.toString() : sb.append(": ").append(simpleName(m.getReturnType())).toString();
    }

    private static String simpleName(String type) {
        // With no dot, lastIndexOf gives -1, so the whole text is kept; "int" stays "int".
        return type.substring(type.lastIndexOf('.') + 1);
    }
}
