/*
 * open builds two fresh tables, from the project's file when it exists on disk and otherwise from
 * the project in memory, and close drops them. Between those calls getRecords and
 * getAttributeValues serve what was read; before open or after close they return null. Model
 * elements are added with no owner, and each diagram becomes one record followed by its elements,
 * owned by the diagram's id.
 */
package app.menu;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

/**
 * The records of a project as its file keeps them: one record an element, diagram or view, with its
 * id, name, kind, owner and content (the ids of its attributes). Open reads the file (a project
 * without a file is read as it is in memory); no database is involved.
 */
class ProjectAccess {

    private final Project project;
    private RecordTable records;
    private AttributeValues values;

    ProjectAccess(Project project) {
        this.project = project;
    }

    void open() throws SQLException {
        Project p = project;
        File f = project.getFile();
        if (f != null && f.exists()) {
            try {
                // Reading the file means the records show the saved state; a read failure becomes
                // an SQLException that keeps the message and the cause.
                p = Project.load(f);
            } catch (IOException e) {
                throw new SQLException("Cannot read " + f + ": " + e.getMessage(), e);
            }
        }
        records = new RecordTable();
        values = new AttributeValues();
        records.addAll(null, p.getElements(), values);
        for (Diagram d : p.getDiagrams()) {
            records.add(new ElementRecord(d.getId(), d.getName(), d.getKind(), null, ""));
            records.addAll(d.getId(), d.getElements(), values);
        }
    }

    void close() throws SQLException {
        records = null;
        values = null;
    }

    RecordTable getRecords() {
        return records;
    }

    AttributeValues getAttributeValues() {
        return values;
    }
}
