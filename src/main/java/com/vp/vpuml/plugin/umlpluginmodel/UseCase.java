/*
 * A use case that holds one description, which is set and read back.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A use case, with its description.
 */
public interface UseCase extends ModelElement {

    void r_setUseCaseDescription(UseCaseDescription description);

    UseCaseDescription getUseCaseDescription();
}
