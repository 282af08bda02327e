/*
 * Holds the four collaborators that bind sets in one call. Each getter returns whatever bind last
 * stored, and null before bind has been called. Subclasses use the getters to reach the target
 * component, the value holder, the name-change listener and the tooltip target.
 */
package app.menu;

/**
 * A property editor: the component it is shown in (its target), where the edited value goes, who
 * hears of a changed name, and where its tooltip shows.
 */
public abstract class BasePropertyEditor {

    private Object target;
    private ValueHolder valueHolder;
    private NameChangeListener nameChangeListener;
    private TooltipTarget tooltipTarget;

    /** Binds the editor to its target and listeners. */
    public void bind(Object target, ValueHolder valueHolder, NameChangeListener nameChangeListener, TooltipTarget tooltipTarget) {
        // Calling bind again replaces all four references at once, null values included.
        this.target = target;
        this.valueHolder = valueHolder;
        this.nameChangeListener = nameChangeListener;
        this.tooltipTarget = tooltipTarget;
    }

    public Object getTarget() {
        return target;
    }

    public ValueHolder getValueHolder() {
        return valueHolder;
    }

    public NameChangeListener getNameChangeListener() {
        return nameChangeListener;
    }

    public TooltipTarget getTooltipTarget() {
        return tooltipTarget;
    }
}
