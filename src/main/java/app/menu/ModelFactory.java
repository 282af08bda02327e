/*
 * A single eagerly built instance creates every model element. For tree elements it sets the
 * parent link before registering the child, so the parent is already known when addChild runs.
 * Dependencies and associations are only appended to their class's lists and get no parent.
 */
package app.menu;

/**
 * Creates model elements and attaches them to their parents.
 */

public final class ModelFactory {

	private static ModelFactory instance = new ModelFactory();

	public static ModelFactory getInstance() {
		return instance;
	}

	private ModelFactory() {
		// Singleton
	}

	/**
	 * The root gets no parent and is not added to anything; it is the top of the tree.
	 */
	RootPackage createRootPackage() {
		return new RootPackage();
	}

	public ModelPackage createPackage(ModelPackage parent) {
		ModelPackage packageElement = new ModelPackage();
		packageElement.setParent(parent);
		parent.addChild(packageElement);

		return packageElement;
	}

	private ClassElement newClassElement(CompositeElement parent) {
		ClassElement classElement = new ClassElement();
		classElement.setParent(parent);
		parent.addChild(classElement);

		return classElement;
	}

	public ClassElement createClass(ModelPackage parent) {
		return newClassElement(parent);
	}

	public ClassElement createNestedClass(ClassElement parent) {
		return newClassElement(parent);
	}

	public ClassElement createClassIn(CompositeElement parent) {
		return newClassElement(parent);
	}

	public AttributeElement createAttribute(ClassElement classElement) {
		AttributeElement a = new AttributeElement();
		a.setParent(classElement);
		classElement.addChild(a);

		return a;
	}

	public MethodModel createOperation(ClassElement classElement) {
		MethodModel m = new MethodModel();
		m.setParent(classElement);
		classElement.addChild(m);

		return m;
	}

	public ModelParameter createParameter(MethodModel methodModel) {
		ModelParameter p = new ModelParameter();
		p.setParent(methodModel);
		// Parameters are registered through addParameter rather than addChild.
		methodModel.addParameter(p);

		return p;
	}

	public ModelTemplateParam createTemplateParameter(
			TemplateContainer container) {
		ModelTemplateParam p = new ModelTemplateParam();
		p.setParent(container);
		container.addChild(p);

		return p;
	}

	/*
	 * May return null if the dependency already exists
	 */
	public DependencyElement createDependency(ClassElement client, String target) {
		DependencyElement d = null;
		// Duplicates are detected by target name through hasDependency. A null target is never
		// found, so a dependency named null is created.
		if (!client.hasDependency(target)) {
			d = new DependencyElement();
			d.setName(target);
			client.addDependency(d);
		}

		return d;
	}

	public AssociationElement createAssociation(ClassElement host) {
		AssociationElement a = new AssociationElement();
		host.addAssociation(a);

		return a;
	}
};
