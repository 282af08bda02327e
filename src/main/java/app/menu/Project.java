package app.menu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The open project: its diagrams. A project with a file is written back to it after each change,
 * as plain text with one diagram a line.
 */
public class Project {

    private final String name;
    private File file;
    private final List<Diagram> diagrams = new ArrayList<Diagram>();
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    public Project(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public List<Diagram> getDiagrams() {
        return diagrams;
    }

    /** Adds a diagram of the kind, named after its kind and its number among them. */
    public Diagram addDiagram(String kind) {
        int n = 1;
        for (Diagram d : diagrams) {
            if (d.getKind().equals(kind)) {
                n++;
            }
        }
        Diagram d = new Diagram(String.valueOf(diagrams.size() + 1), kind, kind + n);
        diagrams.add(d);
        changed();
        return d;
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(l);
    }

    /** Saves the project to its file, if it has one, and tells the listeners. */
    public void changed() {
        if (file != null) {
            try {
                save(file);
            } catch (IOException e) {
                ErrorLog.log(e);
            }
        }
        for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
            l.stateChanged(new ChangeEvent(this));
        }
    }

    public void save(File f) throws IOException {
        StringBuilder sb = new StringBuilder("project\t" + name + "\n");
        for (Diagram d : diagrams) {
            sb.append("diagram\t").append(d.getId()).append('\t').append(d.getKind()).append('\t').append(d.getName()).append('\n');
        }
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a project file that save wrote. */
    public static Project load(File f) throws IOException {
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        if (lines.isEmpty() || !lines.get(0).startsWith("project\t")) {
            throw new IOException("Not a project file: " + f);
        }
        Project p = new Project(lines.get(0).substring(8), f);
        for (String line : lines.subList(1, lines.size())) {
            String[] s = line.split("\t");
            if (s[0].equals("diagram") && s.length == 4) {
                p.diagrams.add(new Diagram(s[1], s[2], s[3]));
            }
        }
        return p;
    }
}
