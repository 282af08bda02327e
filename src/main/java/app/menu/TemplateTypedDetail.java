/*
 * A getter and setter pair for a detail's template type.
 */
package app.menu;

/**
 * A code detail with a template type.
 */
public interface TemplateTypedDetail {

    String getTemplateType();

    void setTemplateType(String templateType);
}
