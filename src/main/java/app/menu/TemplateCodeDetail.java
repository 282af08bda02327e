package app.menu;

/**
 * The code detail of a template, with its template type.
 */
public class TemplateCodeDetail extends CodeDetail implements TemplateTypedDetail {

    private String templateType;

    public TemplateCodeDetail(MetaElement metaElement) {
        super(metaElement);
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
