package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescriptionItem;

/**
 * A container of items of a use case description.
 */
public class cpua extends HeldElement implements UseCaseDescriptionItem {
}
