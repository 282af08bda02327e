/*
 * Each getter returns a fixed colour string of the form "#RRGGBB", typed as Object. Nothing is
 * read from the running look and feel or the operating system, so every platform gets the same
 * values.
 */
package app.menu;

/**
 * The system colours of the built-in look and feel's theme, as colour strings.
 */
public class SystemColors {

    public Object getDesktop() {
        return "#3C5A78";
    }

    public Object getActiveCaption() {
        return "#4A6E96";
    }

    public Object getActiveCaptionText() {
        return "#FFFFFF";
    }

    /**
     * Returns the same string as getActiveCaption, so the active caption and its border match.
     */
    public Object getActiveCaptionBorder() {
        return "#4A6E96";
    }

    public Object getInactiveCaption() {
        return "#B4B4B4";
    }

    public Object getInactiveCaptionText() {
        return "#3C3C3C";
    }

    /**
     * Returns the same string as getInactiveCaption, so the inactive caption and its border match.
     */
    public Object getInactiveCaptionBorder() {
        return "#B4B4B4";
    }

    public Object getWindow() {
        return "#FFFFFF";
    }

    public Object getWindowBorder() {
        return "#000000";
    }

    public Object getWindowText() {
        return "#000000";
    }

    public Object getMenu() {
        return "#EFEBE7";
    }

    public Object getMenuText() {
        return "#000000";
    }

    public Object getText() {
        return "#FFFFFF";
    }

    public Object getTextText() {
        return "#000000";
    }

    /**
     * Returns the same string as getActiveCaption, so highlighted text and active captions share a
     * colour.
     */
    public Object getTextHighlight() {
        return "#4A6E96";
    }

    public Object getTextHighlightText() {
        return "#FFFFFF";
    }

    public Object getTextInactiveText() {
        return "#8E8E8E";
    }

    public Object getControl() {
        return "#EFEBE7";
    }

    public Object getControlText() {
        return "#000000";
    }

    public Object getControlHighlight() {
        return "#F7F5F3";
    }

    public Object getControlLtHighlight() {
        return "#FFFFFF";
    }

    public Object getControlShadow() {
        return "#B6B2AE";
    }

    public Object getControlDkShadow() {
        return "#6E6A66";
    }

    public Object getScrollbar() {
        return "#DEDAD6";
    }

    public Object getInfo() {
        return "#FFFFE1";
    }

    public Object getInfoText() {
        return "#000000";
    }
}
