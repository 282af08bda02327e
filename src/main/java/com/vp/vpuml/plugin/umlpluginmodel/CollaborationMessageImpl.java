package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A message of a collaboration diagram in the plug-in model, with its sequence number.
 */
public class CollaborationMessageImpl extends ModelElementImpl {

    public String getSequenceNumber() {
        return null;
    }
}
