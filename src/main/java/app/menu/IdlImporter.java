/*
 * Reverses IDL source into an IrModel. Each gathered file gets a new IdlParser, but all of them
 * share one ModelBuilder and one list of pending references. That way a name used in one file can
 * resolve to a declaration in another. The references are resolved only after every file has
 * parsed. An empty model counts as a failure.
 */
package app.menu;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Instant Reverse of CORBA IDL: IdlParser reads each file, or each .idl file under a folder, into
 * one model; the names it left pending are then resolved and the model is written out.
 */
public class IdlImporter extends FileImporter {

    /**
     * Set only on a failure. getErrorMessage reads it.
     */
    private String errorMessage;

    public IdlImporter() {
        // Lists both endings, so the chooser filter matches files ending in "idl" or "IDL".
        registerFileType(new String[] { "idl", "IDL" }, "IDL File (*.idl)");
    }

    @Override
    public String getLanguageName() {
        return "IDL";
    }

    @Override
    public IrModel reverseFile(File file) {
        // A new builder and pending list for each call, so separate runs never share elements.
        ModelBuilder builder = new ModelBuilder();
        List pendingNames = new ArrayList();
        List<File> files = new ArrayList<File>();
        collectFiles(file, files);
        for (File f : files) {
            try (InputStream in = new FileInputStream(f)) {
                // The same builder and pending list go to every file's parser.
                new IdlParser(builder, ModelFactory.getInstance(), pendingNames, in).parseSpecification();
            } catch (IdlParseException | IllegalStateException | IOException e) {
                // A syntax error, a lexical error or an unreadable file.
                ErrorLog.log(e);
                errorMessage = f.getName() + ": " + e.getMessage();
                // The first failing file ends the whole run, and the elements built so far are
                // dropped.
                return null;
            }
        }
        // Runs only after every file has parsed, so references can point at declarations in files
        // read later.
        for (Object o : pendingNames) {
            ((PendingReference) o).resolve();
        }
        // A run that parses but declares nothing is still reported as a failure, with a localized
        // message.
        if (builder.getRoot().elementCount() == 0) {
            errorMessage = Messages.getInstance().getString("No model elements reversed");
            return null;
        }
        return builder.toIRModel();
    }

    /** The file itself, or the .idl files under the folder. */
    private static void collectFiles(File file, List<File> files) {
        // listFiles gives null for something that is not a directory, so a plain file is taken as
        // it is, whatever its name.
        File[] children = file.listFiles();
        if (children == null) {
            files.add(file);
            return;
        }
        for (File c : children) {
            // Subfolders are searched whatever their name. Files are kept only with a ".idl"
            // ending in any case, so "A.IDL" is kept and "a.txt" skipped.
            if (c.isDirectory() || c.getName().toLowerCase().endsWith(".idl")) {
                collectFiles(c, files);
            }
        }
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
