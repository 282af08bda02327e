/*
 * Two plain boolean flags for a diagram's view, both false until set, with getters and setters and
 * no other behaviour.
 */
package app.menu;

/**
 * Options of one diagram's view.
 */
public class ViewOptions {

    private boolean resourceCentric;
    private boolean showExtraResource;

    public boolean isResourceCentric() {
        return resourceCentric;
    }

    public void setResourceCentric(boolean b) {
        resourceCentric = b;
    }

    public boolean isShowExtraResource() {
        return showExtraResource;
    }

    public void setShowExtraResource(boolean b) {
        showExtraResource = b;
    }
}
