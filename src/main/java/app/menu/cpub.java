package app.menu;

import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescriptionItem;

/**
 * An item of a use case description.
 */
public class cpub extends HeldElement implements UseCaseDescriptionItem {
}
