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
 * The open project: its model elements and its diagrams, each diagram with the elements it shows.
 * A project with a file is written back to it after each change, as plain text with one diagram or
 * element a line, an element's depth before its kind.
 */
public class Project {

    private final String name;
    private File file;
    private final List<Diagram> diagrams = new ArrayList<Diagram>();
    private final List<ModelItem> elements = new ArrayList<ModelItem>();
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

    /** A project whose file cannot be written is read only. */
    public boolean isReadOnly() {
        return file != null && file.exists() && !file.canWrite();
    }

    public List<Diagram> getDiagrams() {
        return diagrams;
    }

    public List<ModelItem> getElements() {
        return elements;
    }

    /**
     * Adds elements to the model: a package joins the package of its name, and an element of the
     * same kind and name as one already there replaces it.
     */
    public void addElements(List<ModelItem> items) {
        join(elements, items);
        changed();
    }

    private static void join(List<ModelItem> to, List<ModelItem> items) {
        for (ModelItem m : items) {
            int i = 0;
            while (i < to.size() && !(to.get(i).getKind().equals(m.getKind()) && to.get(i).getName().equals(m.getName()))) {
                i++;
            }
            if (i == to.size()) {
                to.add(m);
            } else if (m.getKind().equals("Package")) {
                join(to.get(i).getChildren(), m.getChildren());
            } else {
                to.set(i, m);
            }
        }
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
        write(sb, elements, 0);
        for (Diagram d : diagrams) {
            sb.append("diagram\t").append(d.getId()).append('\t').append(d.getKind()).append('\t').append(d.getName()).append('\n');
            write(sb, d.getElements(), 0);
        }
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(StringBuilder sb, List<ModelItem> items, int depth) {
        for (ModelItem m : items) {
            sb.append("element\t").append(depth).append('\t').append(m.getKind()).append('\t').append(m.getName()).append('\n');
            write(sb, m.getChildren(), depth + 1);
        }
    }

    /** Reads a project file that save wrote. */
    public static Project load(File f) throws IOException {
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        if (lines.isEmpty() || !lines.get(0).startsWith("project\t")) {
            throw new IOException("Not a project file: " + f);
        }
        Project p = new Project(lines.get(0).substring(8), f);
        List<ModelItem> top = p.elements;
        List<ModelItem> path = new ArrayList<ModelItem>();
        for (String line : lines.subList(1, lines.size())) {
            String[] s = line.split("\t", -1);
            if (s[0].equals("diagram") && s.length == 4) {
                Diagram d = new Diagram(s[1], s[2], s[3]);
                p.diagrams.add(d);
                top = d.getElements();
            } else if (s[0].equals("element") && s.length == 4) {
                int depth = Integer.parseInt(s[1]);
                ModelItem m = new ModelItem(s[2], s[3]);
                if (depth == 0) {
                    top.add(m);
                } else {
                    path.get(depth - 1).add(m);
                }
                path.subList(depth, path.size()).clear();
                path.add(m);
            }
        }
        return p;
    }
}
