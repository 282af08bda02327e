package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItem;

/**
 * An item of a flow of events.
 */
public class cpti extends HeldElement implements FlowOfEventItem {
}
