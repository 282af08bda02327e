/*
 * A list of template parameters; find looks one up by name through ElementList.findByName.
 */
package app.menu;

/**
 * The template parameters of a class or an operation.
 */
public class TemplateParameterList extends ElementList<ModelTemplateParam> {

    public TemplateParameterList() {
        super(ModelTemplateParam.class);
    }

    public ModelTemplateParam find(String name) {
        return findByName(this, name);
    }
}
