/*
 * A typed ElementList whose element class, SourceFileElement, is handed to the base.
 */
package app.menu;

/**
 * The source files of a class.
 */
public class SourceFileList extends ElementList<SourceFileElement> {

    public SourceFileList() {
        super(SourceFileElement.class);
    }
}
