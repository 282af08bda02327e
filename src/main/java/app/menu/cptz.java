/*
 * A use case that stores its single description in the inherited to field.
 */
package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.UseCase;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;

/**
 * A use case, with its description.
 */
public class cptz extends HeldElement implements UseCase {

    public void r_setUseCaseDescription(UseCaseDescription description) {
        to = description;
    }

    /**
     * The cast fails with ClassCastException if to holds anything other than a UseCaseDescription.
     */
    public UseCaseDescription getUseCaseDescription() {
        return (UseCaseDescription) to;
    }
}
