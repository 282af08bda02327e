/*
 * Runs the import of one source element in stages, sharing per-element state between them. bind
 * records the element with its name and index, prepare and load hand off to the subclass, and
 * postLoad and finish do shared work around subclass hooks. Subclasses set the meta-model element,
 * graph element and presentation through the protected setters in loadModel, and each later step
 * skips any of these that is still null. postLoad records the stereotypes it accepts and finish
 * reads them to add default tagged values, so postLoad must run before finish for those defaults
 * to appear.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base class for importing one Rhapsody model element together with its
 * model and diagram representation
 */
public abstract class ElementImporter {
    /**
     * Taken from ElementId in bind; load and postLoad also pass it to the resolver as the
     * container name for tags and stereotypes.
     */
    private String name;
    private int id;
    /**
     * Set by bind; postLoad and finish call getName on it for their log lines, so both throw
     * NullPointerException if bind has not run.
     */
    private SourceElement modelElement;
    /**
     * Stays null until a subclass calls setMetaModelElement; while null, load skips documentation
     * and tags, postLoad skips stereotypes and finish adds no tagged values.
     */
    private MetaModelElement metaModelElement;
    private ElementRepository graphElement;
    /**
     * Null until setPresentation; only a NestedView value is attached to a parent in
     * postLoadPresentation.
     */
    private ElementView presentation;
    /**
     * Holds the Stereotype2 objects accepted in postLoad, in that order, for applyTaggedValues to
     * read in finish; a stereotype listed twice in the source is added twice.
     */
    private Collection appliedStereotypes = new ArrayList();

    public ElementImporter() {}

    public final String getName() {
        return this.name;
    }

    public final int getId() {
        return this.id;
    }

    public final SourceElement getModelElement() {
        return this.modelElement;
    }

    protected final void setMetaModelElement(MetaModelElement metaModelElement) {
        this.metaModelElement = metaModelElement;
    }

    public final MetaModelElement getMetaModelElement() {
        return this.metaModelElement;
    }

    protected final void setGraphElement(ElementRepository graphModelElement) {
        this.graphElement = graphModelElement;
    }

    public final ElementRepository getGraphElement() {
        return this.graphElement;
    }

    protected final void setPresentation(ElementView presentationElement) {
        this.presentation = presentationElement;
    }

    public final ElementView getPresentation() {
        return this.presentation;
    }

    /**
     * The default ignores lineContainer and returns the stored presentation, which is null until a
     * subclass sets it; subclasses can override this to pick a view for the given container.
     */
    public ElementView resolvePresentation(ElementView lineContainer) {
        return this.getPresentation();
    }

    /**
     * Overwrites the name, index and source element; a second call rebinds without clearing the
     * meta-model, graph, presentation or stereotype state.
     */
    public final void bind(SourceElement modelElement, ElementId elementId) {
        this.name = elementId.name;
        this.id = elementId.index;
        this.modelElement = modelElement;
    }

    public final void prepare(SourceElement modelElement, ImportContext resolver) {
        ErrorLog.logInfo("[Rhapsody Importer] Model.prepare: " + modelElement.getName() + ", " + modelElement.getType());
        this.prepareModel(modelElement, resolver);
    }

    protected abstract void prepareModel(SourceElement modelElement, ImportContext resolver);

    /**
     * loadModel runs first because the documentation and tag steps below act only on the elements
     * it sets.
     */
    public final void load(SourceElement modelElement, ChildContext context, ImportContext resolver) {
        ErrorLog.logInfo("[Rhapsody Importer] Model.load: " + modelElement.getName() + ", " + modelElement.getType());
        this.loadModel(modelElement, context, resolver);
        if(this.getGraphElement() != null) {
            ElementRepository element = this.getGraphElement();
            ImportedDocumentation docs = ImportHelper.documentationOf(modelElement);
            if(docs != null) {
                element.setDocumentation(docs.text);
                // Rich text is stored separately, under the key documentation for the graph
                // element's id in the repository's documentation profile.
                DocumentationWriter.write(docs.richText, resolver.getFactory().getRepository().getDocumentationProfile(), "documentation", element.getId());
            }
        }

        if(this.getMetaModelElement() != null) {
            MetaModelElement element1 = this.getMetaModelElement();
            ModelProperty property = element1.getModelPropertyByName("documentation");
            // Only a DocumentationProperty receives documentation, and a missing or differently
            // typed property is skipped; documentationOf is called again here rather than shared
            // with the graph branch.
            if(property instanceof DocumentationProperty) {
                DocumentationProperty docProperty = (DocumentationProperty)property;
                ImportedDocumentation docs1 = ImportHelper.documentationOf(modelElement);
                if(docs1 != null) {
                    docProperty.setDocumentation(docs1.text);
                    docProperty.setRichDocumentation(docs1.richText);
                }
            }

            if(!(element1 instanceof Stereotype2)) {
                ModelProperty tags = element1.getModelPropertyByName("taggedValues");
                if(tags instanceof TaggedValuesProperty) {
                    SourceElement[] tagElements = modelElement.getChildren("Tags");
                    // A null child array is treated like an empty one, so zero tags skips the
                    // container creation below.
                    int tagCount = tagElements == null?0:tagElements.length;
                    if(tagCount > 0) {
                        TaggedValuesProperty container = (TaggedValuesProperty)tags;
                        MetaModelElement collection = container.getValue();
                        MetaModelElement values = null;
                        // With no container yet, a TaggedValueContainer is created and stored; an
                        // existing TaggedValueCollection is reused; any other existing value
                        // leaves values null and every tag is skipped.
                        if(collection == null) {
                            values = resolver.getFactory().createMetaElement("TaggedValueContainer");
                            element1.setModelPropertyAsCompositeMetaModelElement("taggedValues", values);
                        } else if(collection instanceof TaggedValueCollection) {
                            values = collection;
                        }

                        if(values != null) {
                            for(int i = 0; i < tagCount; ++i) {
                                // Each tag becomes a child under this importer's name with its
                                // position as index, e.g. three tags get 0, 1 and 2, all in the
                                // same container.
                                resolver.importChild(tagElements[i], new ChildContext(this.getName(), i, values));
                            }
                        }
                    }
                }
            }
        }

    }

    protected abstract void loadModel(SourceElement modelElement, ChildContext context, ImportContext resolver);

    public final void postLoad(ImportContext resolver) {
        SourceElement modelElement = this.getModelElement();
        ErrorLog.logInfo("[Rhapsody Importer] Model.postLoad: " + modelElement.getName() + ", " + modelElement.getType() + ", " + this.getMetaModelElement() + ", " + this.getPresentation() + ", " + this.getGraphElement());
        // Stereotypes are linked only when there is a meta-model element, at least one Stereotypes
        // child and a StereotypeSet property.
        if(this.getMetaModelElement() != null) {
            SourceElement importedSE = this.getModelElement();
            MetaModelElement meModel = this.getMetaModelElement();
            SourceElement[] stereotypes = importedSE.getChildren("Stereotypes");
            int stNumber = stereotypes == null?0:stereotypes.length;
            if(stNumber > 0) {
                ModelProperty property = meModel.getModelPropertyByName("stereotypes");
                if(property instanceof StereotypeSet) {
                    StereotypeSet stereotypeSet = (StereotypeSet)property;

                    for(int i = 0; i < stNumber; ++i) {
                        SourceElement importedStereotype = stereotypes[i];
                        Stereotype2 stereotype = resolver.resolveStereotype(importedStereotype, this.getName(), this.getMetaModelElement().getModelType());
                        // A resolved stereotype is accepted if its base type is null or equals
                        // this element's model type, and its base type is then set to that type;
                        // if the same Stereotype2 object is later resolved for an element of
                        // another type, it fails this test.
                        if(stereotype != null && (stereotype.getBaseType() == null || stereotype.getBaseType().equals(meModel.getModelType()))) {
                            stereotype.setBaseType(meModel.getModelType());
                            stereotypeSet.getValue().addMetaModelElement(stereotype);
                            this.appliedStereotypes.add(stereotype);
                        } else {
                            // Rejected or unresolved entries keep their name as an unresolved
                            // stereotype; null or empty names are dropped.
                            String unresolvedName = importedStereotype.getName();
                            if(unresolvedName != null && unresolvedName.length() > 0) {
                                stereotypeSet.addUnresolved(unresolvedName, resolver.getFactory());
                            }
                        }
                    }
                }
            }
        }

        this.postLoadPresentation(resolver);
        this.postLoadModel(resolver);
    }

    protected void postLoadPresentation(ImportContext resolver) {
        ElementView presentation = this.getPresentation();
        if(presentation instanceof NestedView) {
            // The parent is looked up from the source's m_pParent property, this importer's name
            // and the view's container type; a null result leaves the view unattached.
            ElementView parent = resolver.resolveView(this.getPresentation(), this.getModelElement().getProperty("m_pParent"), this.getName(), this.getPresentation().getContainerType());
            if(parent != null) {
                parent.addChild((NestedView)this.getPresentation());
            }
        }

    }

    protected abstract void postLoadModel(ImportContext resolver);

    public final void finish(ImportContext resolver) {
        SourceElement modelElement = this.getModelElement();
        ErrorLog.logInfo("[Rhapsody Importer] Model.finalize: " + modelElement.getName() + ", " + modelElement.getType());
        // Default tagged values are added before finalizeImport, so subclasses see them there.
        this.applyTaggedValues(resolver);
        this.finalizeImport(resolver);
    }

    /**
     * Adds a tagged value for every tag definition of the applied stereotypes
     * that the element does not have yet
     */
    private void applyTaggedValues(ImportContext resolver) {
        if(this.getMetaModelElement() != null) {
            MetaModelElement meModel = this.getMetaModelElement();
            Stereotype2[] stereotypes = new Stereotype2[this.appliedStereotypes.size()];
            this.appliedStereotypes.toArray(stereotypes);
            int stNumber = stereotypes == null?0:stereotypes.length;

            for(int i = 0; i < stNumber; ++i) {
                Stereotype2 stereotype = stereotypes[i];
                TagDefinitionCollection definitionSet = stereotype.getTagDefinitions();
                if(definitionSet != null) {
                    MetaModelElement[] definitions = definitionSet.toChildrenArray("TaggedValueDefinition");
                    int defCount = definitions == null?0:definitions.length;
                    // Runs only for stereotypes with definitions and an element whose taggedValues
                    // property is a TaggedValuesProperty; the container is then read or created by
                    // the same rule as in load.
                    if(defCount > 0 && meModel.getModelPropertyByName("taggedValues") instanceof TaggedValuesProperty) {
                        MetaModelElement collection = meModel.getModelPropertyAsCompositeMetaModelElement("taggedValues");
                        TaggedValueCollection values = null;
                        if(collection == null) {
                            values = (TaggedValueCollection)resolver.getFactory().createMetaElement("TaggedValueContainer");
                            meModel.setModelPropertyAsCompositeMetaModelElement("taggedValues", values);
                        } else if(collection instanceof TaggedValueCollection) {
                            values = (TaggedValueCollection)collection;
                        }

                        if(values != null) {
                            for(int j = 0; j < defCount; ++j) {
                                TaggedValueDefinition def = (TaggedValueDefinition)definitions[j];
                                boolean found = false;
                                // The list is re-read for each definition, so a value added for an
                                // earlier definition counts in later checks: two applied
                                // stereotypes sharing one definition object produce one tagged
                                // value.
                                MetaModelElement[] valueArray = values.toChildrenArray("TaggedValue");
                                int valueCount = valueArray == null?0:valueArray.length;

                                for(int k = 0; !found && k < valueCount; ++k) {
                                    // Matching is by object identity, so a value counts as present
                                    // only when it holds this exact definition object, not merely
                                    // one with the same name.
                                    if(((TaggedValue)valueArray[k]).getDefinition() == def) {
                                        found = true;
                                    }
                                }

                                if(!found) {
                                    TaggedValue taggedValue = (TaggedValue)values.createChild("TaggedValue");
                                    taggedValue.setDefinition(def);
                                    taggedValue.setName(def.getName());
                                    taggedValue.setValue(def.getDefaultValue());
                                    taggedValue.setType(def.getDataType());
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Empty hook that runs last in finish, after default tagged values are in place.
     */
    protected void finalizeImport(ImportContext resolver) {}
}
