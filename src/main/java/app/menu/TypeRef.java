package app.menu;

/*
 * A type name with optional template information.
 */
public class TypeRef {
    /**
     * name can be changed after construction, but templateInfo cannot.
     */
    public String name;
    /*
     * template information, may be null
     */
    public final String templateInfo;

    public TypeRef(String name, String templateInfo) {
        this.name = name;
        this.templateInfo = templateInfo;
    }
};
