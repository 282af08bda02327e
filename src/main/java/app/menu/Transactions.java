/*
 * Saves the open project back to its own file, and logs any IOException instead of passing it on.
 */
package app.menu;

import java.io.IOException;

/** Pending changes of the open project, written to its file before the file is read. */
class Transactions {

    static void flush() {
        Project p = ProjectManager2.getInstance().getProject();
        // Nothing is saved when no project is open or the project has no file yet.
        if (p != null && p.getFile() != null) {
            try {
                p.save(p.getFile());
            } catch (IOException e) {
                ErrorLog.log(e);
            }
        }
    }
}
