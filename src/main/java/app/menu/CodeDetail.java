/*
 * Holds one MetaElement, fixed at construction, plus code and a qualified name that start null and
 * are set together.
 */
package app.menu;

/**
 * The code of an element: its code text and fully qualified name, and the element.
 */
public class CodeDetail {

    private final MetaElement metaElement;
    private String code;
    private String fullyQualifiedName;

    public CodeDetail(MetaElement metaElement) {
        this.metaElement = metaElement;
    }

    public String getCode() {
        return code;
    }

    public String getFullyQualifiedName() {
        return fullyQualifiedName;
    }

    public MetaElement getMetaElement() {
        return metaElement;
    }

    /**
     * Both values are set in one call so the code and its name stay paired; calling again
     * overwrites both.
     */
    public void setCodeAndFullyQualifiedName(String code, String fullyQualifiedName) {
        this.code = code;
        this.fullyQualifiedName = fullyQualifiedName;
    }
}
