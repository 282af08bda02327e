/*
 * A use case description item that also collects flow-of-event items, added with r_addItem and
 * read back in order.
 */
package com.vp.vpuml.plugin.umlpluginmodel;

import java.util.Iterator;

/**
 * A flow of events of a use case description, with its items.
 */
public interface FlowOfEventItemContainer extends UseCaseDescriptionItem {

    void r_addItem(FlowOfEventItem item);

    Iterator itemIterator();
}
