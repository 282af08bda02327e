/*
 * Describes a file linked to a class: a path plus a description, which setKind also sets. The
 * stereotype and comment accessors are overridden so the getters return null and the setters
 * discard their input. ModelBuilder writes only the path and description.
 */
package app.menu;

public class SourceFileElement extends ModelElement3  {

    private String path;
    private String description;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    
    public String getDescription() {
    	return description;
    }
    
    public void setDescription(String description) {
    	this.description = description;
    }
    
    /** The kind of file, such as "Source" or "Header": its description. */
    public void setKind(String kind) {
        setDescription(kind);
    }

    @Override
    public String[] getStereotypes() {
    	return null;
    }
    
    @Override
    public void setStereotype(String s) {
    }
    
    @Override
    public void setComment(String s) {
    }
    
    @Override
    public String getComment() {
    	return null;
    }
};
