package app.menu;

import org.eclipse.jdt.core.IJavaProject;

/**
 * The context of a project opened inside Eclipse: the Java project it is linked to.
 */
public class JavaProjectContext {

    private final IJavaProject javaProject;

    public JavaProjectContext(IJavaProject javaProject) {
        this.javaProject = javaProject;
    }

    public IJavaProject getJavaProject() {
        return javaProject;
    }
}
