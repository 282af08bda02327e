/*
 * Base of the file importers. Subclasses register their file types in the constructor, may be
 * given options, and turn one file into an IrModel. Each group of names forms a delegation chain:
 * reverseFile calls reverse, which calls importFile, and getErrorMessage leads to getStatus. So
 * overriding one link changes every name above it in its chain. reverseFiles runs reverseFile once
 * per file and merges the results.
 */
package app.menu;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the Instant Reverse importers, each of which reads files of one kind into a reversed
 * model (an IrModel). The importers name the same things differently; each group of names below
 * has one body, the others call it, so an importer overrides whichever name it uses.
 */
public abstract class FileImporter {

    /** The file types read: a description to its file name endings. */
    private final Map<String, String[]> fileTypes = new LinkedHashMap<String, String[]>();
    /**
     * Options keyed by name in insertion order. Setting a key again replaces its value but keeps
     * its place.
     */
    private final Map<String, Object> options = new LinkedHashMap<String, Object>();

    protected void registerFileType(String[] extensions, String description) {
        // Keyed by description, so a second type with the same description replaces the earlier
        // extensions.
        fileTypes.put(description, extensions);
    }

    protected void setExtensions(String[] extensions, String description) {
        registerFileType(extensions, description);
    }

    protected void setFileFilter(String[] extensions, String description) {
        registerFileType(extensions, description);
    }

    protected void addFileType(String[] extensions, String description) {
        registerFileType(extensions, description);
    }

    public void setOption(String key, Object value) {
        options.put(key, value);
    }

    /**
     * Reverses the files into one model, each file with reverseFile. Null, with the reason in
     * getErrorMessage, when one of them fails.
     */
    public IrModel reverseFiles(File[] files) {
        // Stays null until the first file succeeds, so an empty array also gives null.
        IrModel model = null;
        for (File f : files) {
            IrModel m = reverseFile(f);
            if (m == null) {
                // One failure discards the models already reversed from the earlier files.
                return null;
            } else if (model == null) {
                model = m;
            } else {
                // The first file's model is returned, with each later one appended to it in array
                // order.
                model.append(m);
            }
        }
        return model;
    }

    /** Reverses one file or folder; null, with the reason in getErrorMessage, when it fails. */
    public IrModel reverseFile(File file) {
        return reverse(file);
    }

    public IrModel reverse(File file) {
        return importFile(file);
    }

    public IrModel importFile(File file) {
        // With no override anywhere in this chain, every file is reported as a failure.
        return null;
    }

    /** Why the last reverse failed. */
    public String getErrorMessage() {
        return getErrorText();
    }

    public String getErrorText() {
        return getStatus();
    }

    public String getStatus() {
        // End of the error chain, so by default the error message is null.
        return null;
    }

    public String getDisplayName() {
        return getName();
    }

    public String getName() {
        return getLanguageName();
    }

    public String getLanguageName() {
        return getFormatName();
    }

    public String getFormatName() {
        // The default name is the runtime class's simple name. IdlImporter overrides
        // getLanguageName, so its getName and getDisplayName give "IDL".
        return getClass().getSimpleName();
    }

    public boolean isInMenu() {
        return isEnabledInMenu();
    }

    public boolean isEnabledInMenu() {
        // End of the menu chain: importers appear in the menu unless one of the two names is
        // overridden.
        return true;
    }

    public String getDialogId() {
        return getDialogName();
    }

    public String getDialogName() {
        // End of the dialog chain, so by default there is no dialog id.
        return null;
    }

    public boolean isFileBased() {
        return isSourceBased();
    }

    public boolean isSourceBased() {
        // End of the file-based chain, true unless a subclass overrides it.
        return true;
    }

    public String getDefaultFileName() {
        return getDefaultPath();
    }

    public String getDefaultPath() {
        return "";
    }

    public boolean supportsMultiFile() {
        return false;
    }

    public boolean isSingleFile() {
        return false;
    }

    public boolean isDirectoryAllowed() {
        return false;
    }

    public boolean supportsInstantReverse() {
        return false;
    }

    public boolean supportsDryRun() {
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isEnabledByDefault() {
        return true;
    }

    public String getDisabledMessage() {
        return null;
    }
}
