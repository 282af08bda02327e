package com.vp.vpsde.nb.actions;

import javax.swing.AbstractAction;

/**
 * An action that the host IDE hands to the program in IDE integration.
 */
public abstract class VPSDEAction extends AbstractAction {
}
