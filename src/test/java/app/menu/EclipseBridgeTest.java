/*
 * Covers the parts of the Eclipse bridge that work without a workbench: the reorganize queries
 * that confirm without asking, and finding a DOM node for an element that sits inside a package.
 */
package app.menu;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.jdt.internal.corext.refactoring.reorg.IReorgQueries;
import org.junit.jupiter.api.Test;

/**
 * The Eclipse bridge's parts that run without a workbench or the JDT plug-in started (its
 * source parsing and editors need both, and are followed through the code): the refactoring
 * questions answered without a dialog, and a model element that is not the top-level container.
 */
class EclipseBridgeTest {

    @Test
    void reorgQuestionsAreAnsweredYesWithoutADialog() throws Exception {
        ReorgQueries queries = ReorgQueries.getInstance();
        // All three query kinds confirm true, including one created with false.
        assertTrue(queries.createYesNoQuery("Delete", true, IReorgQueries.CONFIRM_DELETE_EMPTY_CUS).confirm("Delete empty units?"));
        assertTrue(queries.createSkipQuery("Skip", IReorgQueries.CONFIRM_SKIPPING).confirm("Skip?", new Object[0]));
        assertTrue(queries.createYesYesToAllNoNoToAllQuery("Overwrite", false, IReorgQueries.CONFIRM_OVERWRITING).confirm("Overwrite?"));
    }

    @Test
    void aClassUnderAPackageHasNoNodeOfItsOwn() {
        // Builds a package named "shop" containing a class named "Line" and installs it as the
        // current project.
        Project project = new Project("shop", null);
        ModelItem shop = new ModelItem("Package", "shop");
        ModelItem line = shop.add(new ModelItem("Class", "Line"));
        project.addElements(Arrays.asList(shop));
        // Sets the project on the shared ProjectManager2 singleton, which other tests also see.
        ProjectManager2.getInstance().setProject(project);

        // Its top-level container is the package, so the unit is not even read.
        assertNull(EditorBridge.getInstance().findDomNode(new ModelElement2(line.getId()), null));
    }
}
