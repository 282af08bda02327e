/*
 * Gives the Eclipse Java project that an open project is linked to.
 */
package app.menu;

import org.eclipse.jdt.core.IJavaProject;

/**
 * The context of a project opened inside Eclipse: the Java project it is linked to.
 */
public interface JavaProjectContext {

    IJavaProject getJavaProject();
}
