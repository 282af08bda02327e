package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Collections;
import java.util.Iterator;

/**
 * A class of the plug-in model, with its template parameters.
 */
public class ClassImpl extends ModelElementImpl {

    public Iterator getTemplateParameter() {
        return Collections.emptyIterator();
    }
}
