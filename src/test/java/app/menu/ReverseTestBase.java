/*
 * Base for the Instant Reverse tests. Before each test it sets a new empty project on the shared
 * ProjectManager2, and write puts input files under the temporary folder. After the reverse runs,
 * lines flattens the project's element tree so tests can look for single entries with assertHas.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the Instant Reverse tests share: a new project, input files in a temporary folder, and the
 * project's elements as lines.
 */
abstract class ReverseTestBase {

    @TempDir
    File dir;

    @BeforeEach
    void newProject() {
        // The project is held by a shared instance, so resetting it before each test keeps one
        // test's elements out of the next.
        ProjectManager2.getInstance().setProject(new Project("test", null));
    }

    File write(String name, String text) throws IOException {
        File f = new File(dir, name);
        // Creates any folders named in the path, so inputs in nested folders can be written.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** Each element of the project as "depth kind name", depth first. */
    static List<String> lines() {
        List<String> out = new ArrayList<String>();
        flatten(ProjectManager2.getInstance().getProject().getElements(), 0, out);
        return out;
    }

    private static void flatten(List<ModelItem> items, int depth, List<String> out) {
        for (ModelItem m : items) {
            // Each entry is the depth, a space, then the item's own text, for example "1 Class
            // Order"; children follow their parent directly.
            out.add(depth + " " + m);
            flatten(m.getChildren(), depth + 1, out);
        }
    }

    static void assertHas(List<String> lines, String line) {
        assertTrue(lines.contains(line), line + " not in " + lines);
    }
}
