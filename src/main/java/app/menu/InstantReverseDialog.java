/*
 * Shows a modal dialog where the user picks a language from LANGUAGES and chooses files or
 * folders. OK passes both choices to run, which reverses the files with that language's Reverser,
 * adds the resulting ModelItems to the current project and opens the Model Explorer. Each reverser
 * comes from IrModelConverter.reverser, so a new importer is made for every run. The chosen files
 * are kept in a field from browse until OK; the path field only displays them.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Instant Reverse: the user picks a language and files or folders, the language's reverser reads
 * them, and the model it gives is added to the open project and shown in the Model Explorer.
 */
public class InstantReverseDialog extends JDialog {

    /** Reads the files of one language into model elements. */
    public interface Reverser {
        List<ModelItem> reverse(File[] files) throws Exception;
    }

    /** The languages offered, in the order shown. */
    static final Map<String, Reverser> LANGUAGES = new LinkedHashMap<String, Reverser>();

    static {
        // The insertion order of this LinkedHashMap is the order shown in the combo box.
        LANGUAGES.put("XML Schema", IrModelConverter.reverser(XmlSchemaReverser::new));
        LANGUAGES.put("Java Classes", IrModelConverter.reverser(JavaClassImporter::new));
        LANGUAGES.put("Hibernate", IrModelConverter.reverser(HibernateReverseEngine::new));
        LANGUAGES.put("IDL", IrModelConverter.reverser(IdlImporter::new));
        // The C++ reverser is built inside a lambda, so each run gets a newly configured
        // CppReverser.
        LANGUAGES.put("C++", IrModelConverter.reverser(() -> {
            CppReverser r = new CppReverser();
            // Debian's doxygen, found on the PATH.
            r.setOption("CPP_DOXYGEN", "doxygen");
            return r;
        }));
    }

    /**
     * The combo items are the map's keys, in insertion order.
     */
    private final JComboBox<String> language = new JComboBox<String>(LANGUAGES.keySet().toArray(new String[0]));
    private final JTextField path = new JTextField(30);
    /**
     * Starts empty, so pressing OK before browsing gets run's "Choose a language..." message.
     */
    private File[] files = new File[0];

    public InstantReverseDialog(Frame owner) {
        super(owner, Messages.getInstance().getString("Instant Reverse"), true);
        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(new JLabel(Messages.getInstance().getString("Language:")));
        fields.add(language);
        fields.add(path);
        path.setEditable(false);
        JButton browse = new JButton(Messages.getInstance().getString("Add Files..."));
        browse.addActionListener(e -> browse());
        fields.add(browse);
        add(fields, BorderLayout.CENTER);
        // The OK callback reads the selected language and the files at the moment of the click.
        add(MessageDialogs.okCancelButtons(this, () -> run((String) language.getSelectedItem(), files)), BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    private void browse() {
        JFileChooser fc = new JFileChooser(CurrentFolder.getInstance().getDirectory());
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fc.setMultiSelectionEnabled(true);
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Each browse replaces the earlier selection instead of adding to it.
            files = fc.getSelectedFiles();
            CurrentFolder.getInstance().setDirectory(fc.getCurrentDirectory());
            StringBuilder sb = new StringBuilder();
            for (File f : files) {
                // Example: two chosen files a and b are shown as "a; b".
                sb.append(sb.length() == 0 ? "" : "; ").append(f.getPath());
            }
            path.setText(sb.toString());
        }
    }

    /**
     * Reverses the files with the language's reverser and adds the result to the open project.
     *
     * @return null on success, else the message to show
     */
    static String run(String lang, File[] files) {
        Reverser r = LANGUAGES.get(lang);
        // Returns a message instead of throwing, so the caller can show it.
        if (r == null || files == null || files.length == 0) {
            return Messages.getInstance().getString("Choose a language and the files to reverse.");
        }
        try {
            List<ModelItem> items = r.reverse(files);
            // A failed reversal throws before this line, so nothing is added to the project.
            ProjectManager2.getInstance().getProject().addElements(items);
        } catch (Exception e) {
            ErrorLog.log(e);
            // Falls back to toString when the exception has no message, so the user never sees an
            // empty message.
            return e.getMessage() == null ? e.toString() : e.getMessage();
        }
        // The Model Explorer is opened only when there is a display, so run also works headless.
        if (!java.awt.GraphicsEnvironment.isHeadless()) {
            new ModelExplorerAction().actionPerformed(null);
        }
        return null;
    }
}
