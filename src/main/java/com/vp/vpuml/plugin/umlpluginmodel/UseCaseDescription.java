/*
 * A use case description that collects its items, which are added one at a time and iterated in
 * order.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * The description of a use case, with its items.
 */
public interface UseCaseDescription extends ModelElement {

    void r_addUseCaseDescriptionItem(UseCaseDescriptionItem item);

    Iterator useCaseDescriptionItemIterator();
}
