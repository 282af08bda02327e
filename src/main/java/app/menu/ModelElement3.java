/*
 * Base of the model tree: each element has a parent link, a name, a comment, stereotypes and its
 * own tagged-value list. ModelFactory sets the parent link, and ClassElement.getQualifiedName
 * walks it. getStereotypes returns null until stereotypes are set.
 */
package app.menu;

public abstract class ModelElement3 {

	private ModelElement3 parent;
	private String name;
	private String comment;
	private String[] stereotypes;

	/**
	 * Created per instance, so no two elements share tagged values, and a fresh element has a
	 * count of zero.
	 */
	private TaggedValueList taggedValues = new TaggedValueList();

	public void setParent(ModelElement3 parent) {
		this.parent = parent;
	}

	public ModelElement3 getParent() {
		return parent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	/*
	 * Stereotypes
	 */
	public void setStereotype(String stereotype) {
		// Replaces all existing stereotypes with a one-element array.
		this.stereotypes = new String[] { stereotype };
	}

	public void setStereotypes(String[] stereotypes) {
		this.stereotypes = stereotypes;
	}

	public String[] getStereotypes() {
		return stereotypes;
	}

	/*
	 * TaggedValue2s
	 */
	public void addTaggedValue(TaggedValue2 value) {
		taggedValues.add(value);
	}

	public void removeTaggedValue(TaggedValue2 value) {
		taggedValues.remove(value);
	}

	public TaggedValue2 getTaggedValue(int i) {
		return taggedValues.get(i);
	}

	public int taggedValueCount() {
		return taggedValues.size();
	}

	public TaggedValue2[] getTaggedValues() {
		return taggedValues.toArray();
	}
};
