/*
 * Base for elements that own template parameters, kept in a list created with each instance.
 * ClassElement routes ModelTemplateParam children here and lists them last in getChildren.
 * ModelFactory.createTemplateParameter reaches this list through addChild.
 */
package app.menu;

public abstract class TemplateContainer extends CompositeElement {

	private TemplateParameterList templateParameters = new TemplateParameterList();

	protected TemplateContainer() {
		
	}

	public void addTemplateParameter(ModelTemplateParam param) {
		templateParameters.add(param);
	}

	public void removeTemplateParameter(ModelTemplateParam param) {
		templateParameters.remove(param);
	}

	public ModelTemplateParam getTemplateParameter(int i) {
		return templateParameters.get(i);
	}

	public ModelTemplateParam findTemplateParameter(String name) {
		return templateParameters.find(name);
	}

	public ModelTemplateParam[] getTemplateParameters() {
		return templateParameters.toArray();
	}

	public int templateParameterCount() {
		return templateParameters.size();
	}
};
