/*
 * Holds a model tree rooted at a RootPackage and serializes it to an XML document. findPackage
 * searches the tree by qualified name. findOrCreatePackage also creates any missing packages along
 * a dotted path through ModelFactory, which attaches each new package to its parent. toIRModel
 * starts a recursive walk at the root: writeElement dispatches on element type, each writer emits
 * one element with attributes, and writeChildren recurses into the children that getChildren
 * returns. The order of XML children therefore follows each container's getChildren order.
 */
package app.menu;

/**
 * Represents an entire model.
 */
public final class ModelBuilder {
    
    /**
     * The root is a RootPackage, whose name never takes part in qualified names and is written
     * as "ROOT".
     */
    private RootPackage root;

    public ModelBuilder() {
        resetRoot();
    }
    
    /**
     * Replaces the whole tree with a new empty root. Packages and classes that callers still hold
     * belong to the old tree; findPackage no longer finds them and toIRModel no longer writes
     * them. The constructor calls this, so root is set from the start.
     */
    public void resetRoot() {
        root = ModelFactory.getInstance().createRootPackage();
    }
    
    public RootPackage getRoot() {
        return root;
    }
    
    /**
     * Returns null when no package has exactly this qualified name; it never creates one.
     */
    public ModelPackage findPackage(String qualifiedName) {
        return findPackageIn(root, qualifiedName);
    }
    
	private ModelPackage findPackageIn(ModelPackage packageElement,
			String qualifiedName) {
		ModelPackage result = null;
		if (qualifiedName == null) {
			return null;
		}
		String name = packageElement.getQualifiedName();
		if (qualifiedName.equals(name)) {
			result = packageElement;
		} else if (qualifiedName.startsWith(name)) {
			ModelPackage[] subPackages = packageElement.getSubPackages();
			if (subPackages != null) {
				// Sub-packages are tried last to first, and the first non-null result is returned
				// at once.
				for (int i = subPackages.length - 1; i >= 0; i--) {
					result = findPackageIn(subPackages[i], qualifiedName);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return result;
	}
    
    /**
     * Returns the package if found. Otherwise it walks the dotted name from the root, reusing each
     * segment's sub-package and creating missing ones. Example: for a.b.c with only a present, the
     * loop reuses a and creates b under a, and the final step creates c under b and returns it.
     */
    public ModelPackage findOrCreatePackage(String qualifiedName) {
        ModelPackage packageElement = findPackage(qualifiedName);
        if (packageElement == null) {
            ModelPackage parentPackage = root;
            String elementName;
            // Each pass strips the leading segment and makes its package the new parent. The last
            // segment, after the final dot, is handled after the loop.
            int dot = qualifiedName.indexOf('.');
            while (dot != -1) {
                elementName = qualifiedName.substring(0, dot);
                packageElement = parentPackage.findSubPackage(elementName);
                if (packageElement == null) {
                    // createPackage links the new package to its parent and registers it as a
                    // child; the name is set afterwards.
                    packageElement = ModelFactory.getInstance().createPackage(parentPackage);
                    packageElement.setName(elementName);
                }
                qualifiedName = qualifiedName.substring(dot + 1);
                parentPackage = packageElement;
                dot = qualifiedName.indexOf('.');
            }
            packageElement = parentPackage.findSubPackage(qualifiedName);
            if (packageElement == null) {
                packageElement = ModelFactory.getInstance().createPackage(parentPackage);
                packageElement.setName(qualifiedName);
            }
        }

        return packageElement;
    }

	/**
	 * Writes the entire model as a XML document
	 */
    public XmlDocument toIRModel() {
        // The document's root node receives one IRModel element, and the whole tree is written
        // beneath it, starting with the RootPackage.
        XmlDocument document = new XmlDocument();
        XmlElement irModel = document.getRootNode().addElement("IRModel");
        writeElement(getRoot(), irModel);
        return document;
    }
        
    /**
     * ModelPackage is tested first, so the root RootPackage is also written as a package.
     * Element types not listed here write nothing.
     */
    private void writeElement(ModelElement3 e, XmlElement parent) {
        if (e instanceof ModelPackage) {
            writePackage((ModelPackage)e, parent);
        } else if (e instanceof ClassElement) {
            writeClass((ClassElement)e, parent);
        } else if (e instanceof AttributeElement) {
            writeAttribute((AttributeElement)e, parent);
        } else if (e instanceof MethodModel) {
            writeOperation((MethodModel)e, parent);
        } else if (e instanceof ModelParameter) {
            writeParameter((ModelParameter)e, parent);
        } else if (e instanceof PropertyElement) {
            writeProperty((PropertyElement)e, parent);
        } else if (e instanceof ModelTemplateParam) {
            writeTemplateParameter((ModelTemplateParam)e, parent);
        }
    }

    private void writePackage(ModelPackage packageElement, XmlElement parent) {
        XmlElement irPackage = parent.addElement("IRPackage");
        // The root package's own name is never written; ROOT marks it instead.
        if (packageElement instanceof RootPackage) {
            irPackage.setAttribute("name", "ROOT");
        } else {
            irPackage.setAttribute("name", packageElement.getName());
        }
        irPackage.setAttribute("comment", packageElement.getComment());
        // The cast needs every ModelPackage to be a CompositeElement at run time. Children are
        // written after the package's own attributes.
        writeChildren((CompositeElement)packageElement, irPackage);
    }

    private void writeClass(ClassElement classElement, XmlElement parent) {
        int modifiers = classElement.getModifiers();
        XmlElement irClass = parent.addElement("IRClass");
        irClass.setAttribute("name", classElement.getName());
        irClass.setAttribute("visibility", ModifierUtils.visibilityOf(classElement));
        irClass.setAttribute("abstract", ModifierUtils.isAbstract(modifiers));
        irClass.setAttribute("final", ModifierUtils.isFinal(modifiers));
        // Stereotype precedence: struct, then enumeration, then union, then the class's own
        // stereotypes. Only when those are null or empty is a single stereotype from
        // ModifierUtils.stereotypeOf written. Example: a class flagged as struct with stereotypes
        // {entity} writes only struct.
        if (classElement.isStruct()) {
            writeStereotypes(new String[] { "struct" }, irClass);
        } else if (classElement.isEnumeration()) {
            writeStereotypes(new String[] { "enumeration" }, irClass);
        } else if (classElement.isUnion()) {
            writeStereotypes(new String[] { "union" }, irClass);
        } else {
        	String[] stereotypes = classElement.getStereotypes();
        	if (stereotypes != null && stereotypes.length > 0) {
        		writeStereotypes(stereotypes, irClass);
        	} else {
        		writeStereotypes(new String[] { ModifierUtils.stereotypeOf(classElement) }, irClass);
        	}
        }        
        irClass.setAttribute("comment", classElement.getComment());

        // Each section that follows is written only when its array is non-null and non-empty, so
        // no empty wrapper elements appear. The sections are super classes, super interfaces,
        // associations, dependencies, tagged values and files.
        TypeRef[] superClasses = classElement.getSuperClasses();
        if (superClasses != null && superClasses.length > 0) {
            XmlElement irSuperClasses = irClass.addElement("SuperClasses");
	        int count = superClasses.length;
	        for (int i = 0; i < count; i++) {
	            XmlElement irType = irSuperClasses.addElement("Type");
	            irType.setAttribute("name", superClasses[i].name);
                // templateInfo is optional; a TypeRef from addSuperClassByName has none and gets
                // no attribute.
                if (superClasses[i].templateInfo != null) {
                    irType.setAttribute("templateInfo", superClasses[i].templateInfo);
                }
	        }
        }
        
        String[] superInterfaces = classElement.getSuperInterfaces();
        if (superInterfaces != null && superInterfaces.length > 0) {
            XmlElement irSuperInterfaces = irClass.addElement("SuperInterfaces");
	        int count = superInterfaces.length;
	        for (int i = 0; i < count; i++) {
	            XmlElement irType = irSuperInterfaces.addElement("Type");
	            irType.setAttribute("name", superInterfaces[i]);
	        }
        }
        
        AssociationElement[] associations = classElement.getAssociations();
        if (associations != null && associations.length > 0) {
            XmlElement irAssociations = irClass.addElement("IRAssociations");
            for (AssociationElement a: associations) {
                XmlElement irAssociation = irAssociations.addElement("IRAssociation");
                irAssociation.setAttribute("associationType",a.getAssociationType());
                irAssociation.setAttribute("name", a.getName());
                irAssociation.setAttribute("type", a.getType());
                irAssociation.setAttribute("visibility", ModifierUtils.visibilityOf(a));
                irAssociation.setAttribute("typeModifier", a.getTypeModifier());
                irAssociation.setAttribute("multiplicity", a.getMultiplicity());
                irAssociation.setAttribute("comment", a.getComment());
                String[] stereotypes = a.getStereotypes();
                // Association stereotypes are written only when present.
                if ((stereotypes != null) && (stereotypes.length > 0)) {
                    writeStereotypes(stereotypes, irAssociation);
                }
            }
        }
        
        DependencyElement[] dependencies = classElement.getDependencies();
        if (dependencies != null) {
        	int count = dependencies.length;
        	if (count > 0) {
	            XmlElement irDependencies = irClass.addElement("IRDependencies");
	            for (int i = 0; i < count; i++) {
	                XmlElement irDependency = irDependencies.addElement("IRDependency");
	                DependencyElement dependency = dependencies[i];
	                irDependency.setAttribute("name", dependency.getType());
	                irDependency.setAttribute("comment", dependency.getComment());
	                irDependency.setAttribute("type", dependency.getName());
	                String[] stereotypes = dependency.getStereotypes();
	                if ((stereotypes != null) && (stereotypes.length > 0)) {
	                    writeStereotypes(stereotypes, irDependency);
	                }
	            }
        	}
        }

        // Tagged values come from ModelElement3, so any element type has them.
        TaggedValue2[] taggedValues = classElement.getTaggedValues();
        if (taggedValues != null) {
        	int count = taggedValues.length;
        	if (count > 0) {
	            XmlElement irTaggedValues = irClass.addElement("IRTaggedValues");
	            for (int i = 0; i < count; i++) {
	                XmlElement irTaggedValue = irTaggedValues.addElement("IRTaggedValue");
	                TaggedValue2 taggedValue = taggedValues[i];
	                irTaggedValue.setAttribute("name", taggedValue.getName());
	                irTaggedValue.setAttribute("value", taggedValue.getValue());
	            }
        	}
        }

        SourceFileElement[] files = classElement.getFiles();
        if (files != null) {
        	int count = files.length;
        	if (count > 0) {
	            XmlElement filesElement = irClass.addElement("Files");
	            for (int i = 0; i < count; i++) {
	                XmlElement fileElement = filesElement.addElement("File");
	                SourceFileElement f = files[i];
	                fileElement.setAttribute("path", f.getPath());
	                fileElement.setAttribute("description", f.getDescription());
	            }
        	}
        }
        
        // The typedef attributes are written only when set.
        if (classElement.getTypedefDefinition() != null) {
            irClass.setAttribute("typedefDefinition",
                    classElement.getTypedefDefinition());
        }
        if (classElement.getTypedefTypeModifier() != null) {
            irClass.setAttribute("typedefTypeModifier",
                    classElement.getTypedefTypeModifier());
        }

        // Nested classes, attributes, operations, properties and template parameters come last, in
        // ClassElement.getChildren order.
        writeChildren(classElement, irClass);
    }

    private void writeAttribute(AttributeElement attributeElement, XmlElement parent) {
        int modifiers = attributeElement.getModifiers();
        XmlElement irAttribute = parent.addElement("IRAttribute");
        irAttribute.setAttribute("name", attributeElement.getName());
        irAttribute.setAttribute("type", attributeElement.getType());
        irAttribute.setAttribute("initialValue", attributeElement.getInitialValue());
        irAttribute.setAttribute("visibility", ModifierUtils.visibilityOf(attributeElement));
        irAttribute.setAttribute("static", ModifierUtils.isStatic(modifiers));
        irAttribute.setAttribute("final", ModifierUtils.isFinal(modifiers));
        irAttribute.setAttribute("typeModifier", attributeElement.getTypeModifier());
        irAttribute.setAttribute("comment", attributeElement.getComment());
        irAttribute.setAttribute("hasSetter", attributeElement.hasSetter());
        irAttribute.setAttribute("hasGetter", attributeElement.hasGetter());
        irAttribute.setAttribute("mutable", attributeElement.isMutable());
        String[] stereotypes = attributeElement.getStereotypes();
        // Unlike writeClass, this passes the stereotypes straight through; writeStereotypes drops
        // a null or empty array.
        writeStereotypes(stereotypes, irAttribute);

        TaggedValue2[] taggedValues = attributeElement.getTaggedValues();
        if (taggedValues != null) {
        	int count = taggedValues.length;
        	if (count > 0) {
	            XmlElement irTaggedValues = irAttribute.addElement("IRTaggedValues");
	            for (int i = 0; i < count; i++) {
	                XmlElement irTaggedValue = irTaggedValues.addElement("IRTaggedValue");
	                TaggedValue2 taggedValue = taggedValues[i];
	                irTaggedValue.setAttribute("name", taggedValue.getName());
	                irTaggedValue.setAttribute("value", taggedValue.getValue());
	            }
        	}
        }
    }

    private void writeOperation(MethodModel methodModel, XmlElement parent) {
        int modifiers = methodModel.getModifiers();
        XmlElement irOperation = parent.addElement("IROperation");
        irOperation.setAttribute("name", methodModel.getName());
        irOperation.setAttribute("type", methodModel.getType());
        irOperation.setAttribute("visibility", ModifierUtils.visibilityOf(methodModel));
        irOperation.setAttribute("static", ModifierUtils.isStatic(modifiers));
        irOperation.setAttribute("abstract", ModifierUtils.isAbstract(modifiers));
        irOperation.setAttribute("final", ModifierUtils.isFinal(modifiers));
        irOperation.setAttribute("typeModifier", methodModel.getTypeModifier());
        irOperation.setAttribute("methodKind", methodModel.getMethodKind());
        irOperation.setAttribute("const", methodModel.isConst());
        irOperation.setAttribute("returnTypeConst", methodModel.isReturnTypeConst());
        irOperation.setAttribute("comment", methodModel.getComment());
        irOperation.setAttribute("implementation", methodModel.getImplementation());
        irOperation.setListAttribute("extraModifier", methodModel.getExtraModifiers());
        String[] stereotypes = methodModel.getStereotypes();
        writeStereotypes(stereotypes, irOperation);

        // The cast needs MethodModel to be a CompositeElement at run time. Its children go back
        // through writeElement.
        writeChildren((CompositeElement)methodModel, irOperation);
    }

    private void writeParameter(ModelParameter parameterElement, XmlElement parent) {
        int modifiers = parameterElement.getModifiers();
        XmlElement irParameter = parent.addElement("IRParameter");
        irParameter.setAttribute("name", parameterElement.getName());
        irParameter.setAttribute("type", parameterElement.getType());
        irParameter.setAttribute("defaultValue", parameterElement.getDefaultValue());
        irParameter.setAttribute("final", ModifierUtils.isFinal(modifiers));
        irParameter.setAttribute("typeModifier", parameterElement.getTypeModifier());
        irParameter.setAttribute("comment", parameterElement.getComment());
        // ref, in and out appear only when true; a reader of the XML treats a missing one as
        // false.
        if (parameterElement.isRef()) {
            irParameter.setAttribute("ref", true);            
        }
        if (parameterElement.isIn()) {
            irParameter.setAttribute("in", true);            
        }
        if (parameterElement.isOut()) {
            irParameter.setAttribute("out", true);            
        }
    }

    /**
     * Writes only name and type: no comment, stereotypes or children.
     */
    private void writeTemplateParameter(ModelTemplateParam templateParameterElement, XmlElement parent) {
        XmlElement irTemplateParameter = parent.addElement("IRTemplateParameter");
        irTemplateParameter.setAttribute("name", templateParameterElement.getName());
        irTemplateParameter.setAttribute("type", templateParameterElement.getType());
    }

    /**
     * Properties write no stereotypes, tagged values or children.
     */
    private void writeProperty(PropertyElement propertyElement, XmlElement parent) {
        int modifiers = propertyElement.getModifiers();
        XmlElement irProperty = parent.addElement("IRProperty");
        irProperty.setAttribute("name", propertyElement.getName());
        irProperty.setAttribute("type", propertyElement.getType());
        irProperty.setAttribute("hasSetter", propertyElement.hasSetter());
        irProperty.setAttribute("hasGetter", propertyElement.hasGetter());
        irProperty.setAttribute("visibility", ModifierUtils.visibilityOf(propertyElement));
        irProperty.setAttribute("static", ModifierUtils.isStatic(modifiers));
        irProperty.setAttribute("final", ModifierUtils.isFinal(modifiers));
        irProperty.setAttribute("comment", propertyElement.getComment());
    }

    /**
     * getChildren may return null for an element with no children, as ClassElement does; that case
     * writes nothing.
     */
    private void writeChildren(CompositeElement element, XmlElement parent) {
        ModelElement3[] children = element.getChildren();
        if (children != null) {
	        int count = children.length;
	        for (int i = 0; i < count; i ++) {
	            writeElement(children[i], parent);
	        }
        }
    }

    /**
     * A null or empty array writes nothing, so no empty IRStereotypes element is created. Each
     * string becomes one IRStereotype with a value attribute.
     */
    private void writeStereotypes(String[] stereotypes, XmlElement irElement) {
        if (stereotypes != null) {
        	int count = stereotypes.length;
        	if (count > 0) {
	            XmlElement irStereotypes = irElement.addElement("IRStereotypes");
	            for (int i = 0; i < count; i++) {
	            	XmlElement value = irStereotypes.addElement("IRStereotype");
	            	value.setAttribute("value", stereotypes[i]);
	            }
        	}
        }
    }
}
