/*
 * Models a class-like element (class, struct, enumeration or union) in the model tree and keeps
 * its members in separate typed lists. addChild and removeChild send a child to the matching list
 * by its runtime type. getChildren flattens those lists in a fixed order, and ModelBuilder follows
 * that order when it writes XML. Super types, dependencies, associations and source files are kept
 * apart from the children, and the writer reads them directly. ModelFactory creates instances and
 * sets the parent before calling addChild, so getQualifiedName works once the element is attached.
 */
package app.menu;

import java.util.Iterator;

public final class ClassElement extends TemplateContainer implements Classifier  {
    public static final String INTERFACE_STEREOTYPE = "interface";
    /**
     * The struct, enumeration and union flags are independent booleans. When several are true,
     * ModelBuilder writes only the first of struct, enumeration and union as the stereotype.
     */
    private boolean isStruct = false;
    private boolean isEnumeration = false;
    private boolean isUnion = false;
    /**
     * Both typedef values stay null unless set, and only non-null values become XML attributes.
     */
    private String typedefDefinition;
    private String typedefTypeModifier;
    /**
     * Bit flags set through setModifiers; ModifierUtils decodes them for the abstract and final
     * XML attributes.
     */
    private int modifiers;
    private ClassList nestedClasses;
    private DependencyList dependencies;
    private AttributeList attributes;
    private OperationList operations;
    private PropertyList properties;
    private TypeRefList superClasses;
    private StringList superInterfaces;
    private AssociationList associations;
    private SourceFileList files;

    /**
     * Package-private, so ModelFactory creates each class, gives it a parent and registers it as a
     * child. Every list starts empty, so the count methods never meet null.
     */
    ClassElement() {
        nestedClasses = new ClassList();
        attributes = new AttributeList();
        operations = new OperationList();
        dependencies = new DependencyList();
        properties = new PropertyList();
        superClasses = new TypeRefList();
        superInterfaces = new StringList();
        associations = new AssociationList();
        files = new SourceFileList();
    }
    
    /**
     * Walks up the parents but stops before the root RootPackage, so the root's name never
     * appears. Packages are joined with '.', and any other enclosing element with '$'. Example:
     * Inner inside Outer inside package b inside package a gives "a.b.Outer$Inner".
     */
    public String getQualifiedName() {
        String qualifiedName = getName();
        ModelElement3 parentElement = getParent();
        // An element with no parent stops the walk at once and yields just its own name.
        while (parentElement != null && !(parentElement instanceof RootPackage)) {
            if (parentElement instanceof ModelPackage) {
                qualifiedName = parentElement.getName() + '.' + qualifiedName;
        	} else {
        	    qualifiedName = parentElement.getName() + '$' + qualifiedName;
        	}
            parentElement = parentElement.getParent();
        }

        return qualifiedName;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }
    
    public int getModifiers() {
        return modifiers;
    }

    /**
     * Private: nested classes, attributes and properties can enter only through addChild.
     */
    private void addNestedClass(ClassElement e) {
        nestedClasses.add(e);
    }

    private void removeNestedClass(ClassElement e) {
        nestedClasses.remove(e);
    }

    public ClassElement getNestedClass(int i) {
        return nestedClasses.get(i);
    }

    public ClassElement findNestedClass(String name) {
        return nestedClasses.find(name);
    }

    public int nestedClassCount() {
        return nestedClasses.size();
    }

    public ClassElement[] getNestedClasses() {
        return nestedClasses.toArray();
    }

    private void addAttribute(AttributeElement f) {
        attributes.add(f);
    }

    private void removeAttribute(AttributeElement f) {
        attributes.remove(f);
    }

    private AttributeElement getAttribute(int i) {
        return attributes.get(i);
    }

    private int attributeCount() {
        return attributes.size();
    }

    private AttributeElement[] getAttributes() {
        return attributes.toArray();
    }

    /**
     * Public, unlike the other member adders, so operations can be added without addChild. Either
     * route lands in the same list.
     */
    public void addOperation(MethodModel m) {
        operations.add(m);
    }

    private void removeOperation(MethodModel m) {
        operations.remove(m);
    }

    private MethodModel getOperation(int i) {
        return operations.get(i);
    }

    private int operationCount() {
        return operations.size();
    }

    private MethodModel[] getOperations() {
        return operations.toArray();
    }

    private void addProperty(PropertyElement p) {
        properties.add(p);
    }

    private void removeProperty(PropertyElement p) {
        properties.remove(p);
    }

    private PropertyElement getProperty(int i) {
        return properties.get(i);
    }

    private int propertyCount() {
        return properties.size();
    }

    private PropertyElement[] getProperties() {
        return properties.toArray();
    }

    public void addFile(SourceFileElement f) {
        files.add(f);
    }

    /**
     * Alias of addFile; both add to the one file list that ModelBuilder writes as the Files
     * section.
     */
    public void addSourceFile(SourceFileElement f) {
        addFile(f);
    }

    public void removeFile(SourceFileElement f) {
        files.remove(f);
    }

    public SourceFileElement getFile(int i) {
        return files.get(i);
    }

    public int fileCount() {
        return files.size();
    }

    public SourceFileElement[] getFiles() {
        return files.toArray();
    }

    public void addSuperClass(TypeRef superClass) {
        superClasses.add(superClass);
    }
    
    /**
     * Wraps the name in a TypeRef with null templateInfo, so the writer emits no templateInfo
     * attribute for it.
     */
    public void addSuperClassByName(String superClass) {
        superClasses.add(new TypeRef(superClass, null));
    }

    public void removeSuperClass(TypeRef superClass) {
        superClasses.remove(superClass);
    }

    public TypeRef getSuperClass(int i) {
        return superClasses.get(i);
    }

    public int superClassCount() {
        return superClasses.size();
    }

    public TypeRef[] getSuperClasses() {
        return superClasses.toArray();
    }

    /**
     * Interfaces are stored as bare names with no template information, unlike superClasses.
     */
    public void addSuperInterface(String superInterface) {
        superInterfaces.add(superInterface);
    }

    public void removeSuperInterface(String superInterface) {
        superInterfaces.remove(superInterface);
    }

    public String getSuperInterface(int i) {
        return superInterfaces.get(i);
    }

    public int superInterfaceCount() {
        return superInterfaces.size();
    }

    public String[] getSuperInterfaces() {
        return superInterfaces.toArray();
    }

    /**
     * Adds without a duplicate check; ModelFactory.createDependency calls hasDependency first.
     */
    public void addDependency(DependencyElement d) {
        dependencies.add(d);
    }

    public void addAssociation(AssociationElement a) {
        associations.add(a);
    }

    public void removeDependency(DependencyElement d) {
        dependencies.remove(d);
    }

    public void removeAssociation(AssociationElement a) {
        associations.remove(a);
    }

    public DependencyElement getDependency(int i) {
        return dependencies.get(i);
    }

    public AssociationElement getAssociation(int i) {
        return associations.get(i);
    }

    public int dependencyCount() {
        return dependencies.size();
    }

    public int associationCount() {
        return associations.size();
    }

    public DependencyElement[] getDependencies() {
        return dependencies.toArray();
    }

    public AssociationElement[] getAssociations() {
        return associations.toArray();
    }

    // CompositeElement Methods
    @Override
    public void addChild(ModelElement3 element) {
        // Any other type, including null, matches no branch and is silently ignored. Dependencies,
        // associations, files and super types have their own adders and are never children.
        if (element instanceof ClassElement) {
            addNestedClass((ClassElement)element);
        } else if (element instanceof AttributeElement) {
            addAttribute((AttributeElement)element);
        } else if (element instanceof MethodModel) {
            addOperation((MethodModel)element);
        } else if (element instanceof PropertyElement) {
            addProperty((PropertyElement)element);
        } else if (element instanceof ModelTemplateParam) {
            addTemplateParameter((ModelTemplateParam)element);
        }
    }

    @Override
    public void removeChild(ModelElement3 element) {
        // Mirrors addChild; an element of any other type changes nothing.
        if (element instanceof ClassElement) {
            removeNestedClass((ClassElement)element);
        } else if (element instanceof AttributeElement) {
            removeAttribute((AttributeElement)element);
        } else if (element instanceof MethodModel) {
            removeOperation((MethodModel)element);
        } else if (element instanceof PropertyElement) {
            removeProperty((PropertyElement)element);
        } else if (element instanceof ModelTemplateParam) {
            removeTemplateParameter((ModelTemplateParam)element);
        }
    }

    @Override
    public int childCount() {
        // Sums the same five counts that getChildren uses to size its array, so the two stay
        // consistent.
        return nestedClassCount() + attributeCount() +
            operationCount() + propertyCount() + templateParameterCount();
    }

    @Override
    public ModelElement3[] getChildren() {
        int nestedClassCount = nestedClassCount();
        int attributeCount = attributeCount();
        int operationCount = operationCount();
        int propertyCount = propertyCount();
        int templateParameterCount = templateParameterCount();

        int childCount = 
                nestedClassCount + attributeCount +
                operationCount + propertyCount + templateParameterCount;
        // Returns null rather than an empty array when there are no children;
        // ModelBuilder.writeChildren checks for null.
        if (childCount == 0) {
            return null;
        }

        ModelElement3[] children = new ModelElement3[childCount];
        // i is the next free slot: each block copies its list and then advances i. Example: 1
        // nested class and 2 attributes fill slot 0, then slots 1 and 2, and operations would
        // start at 3. This order sets the order of child elements in the XML.
        int i = 0;
        if (nestedClassCount > 0) {
            ClassElement[] nestedClasses = getNestedClasses();
            for (int k = 0; k < nestedClassCount; k++) {
                children[i+k] = nestedClasses[k];
            }
            i += nestedClassCount;
        }
        if (attributeCount > 0) {
            AttributeElement[] attributes = getAttributes();
            for (int k = 0; k < attributeCount; k++) {
                children[i+k] = attributes[k];
            }
            i += attributeCount;
        }
        if (operationCount > 0) {
            MethodModel[] operations = getOperations();
            for (int k = 0; k < operationCount; k++) {
                children[i+k] = operations[k];
            }
            i += operationCount;
        }
        if (propertyCount > 0) {
            PropertyElement[] properties = getProperties();
            for (int k = 0; k < propertyCount; k++) {
                children[i+k] = properties[k];
            }
            i += propertyCount;
        }
        if (templateParameterCount > 0) {
            ModelTemplateParam[] parameters = getTemplateParameters();
            for (int k = 0; k < templateParameterCount; k++) {
                children[i+k] = parameters[k];
            }
            i += templateParameterCount;
        }

        return children;
    }

    /**
     * Matches by dependency name with equals and stops at the first hit; a null name always gives
     * false. ModelFactory.createDependency uses this to skip duplicates.
     */
    boolean hasDependency(String s) {
        boolean hasDependency = false;
        if (s != null) {
            Iterator iterator = dependencies.iterator();
            while (!hasDependency && iterator.hasNext()) {
                DependencyElement d = (DependencyElement)iterator.next();
                if (s.equals(d.getName())) {
                    hasDependency = true;
                }
            }
        }

        return hasDependency;
    }

    /*
     * True if more than one operation of this class has the given operation's signature.
     */
    public boolean hasDuplicateOperation(MethodModel op) {
        boolean hasMultiples = false;
        MethodModel[] ops = operations.toArray();
        if (ops != null) {
            String opSignature = op.getSignature();
            try {
                int count = 0;
                // op is counted too if it is in the list, so true needs two matching operations.
                // Example: op plus one other operation with the same signature gives count 2 and
                // true; if op was never added, one match gives count 1 and false.
                for (int i = ops.length - 1; i >= 0; i--) {
                    String signature = ops[i].getSignature();
                    if (opSignature.equals(signature)) {
                        count++;
                    }
                }
                if (count > 1) {
                    hasMultiples = true;
                }
            } catch (Exception ex) {
            }
        }

        return hasMultiples;
    }
     
    public boolean isStruct() {
        return isStruct;
    }

    public void setStruct(boolean value) {
        isStruct = value;
    }

    public boolean isEnumeration() {
        return isEnumeration;
    }

    public void setEnumeration(boolean value) {
        isEnumeration = value;
    }

    public boolean isUnion() {
        return isUnion;
    }

    public void setUnion(boolean value) {
        isUnion = value;
    }

    public void setTypedefDefinition(String s) {
        typedefDefinition = s;
    }
    
    public String getTypedefDefinition() {
        return typedefDefinition;
    }
    
    public void setTypedefTypeModifier(String s) {
        typedefTypeModifier = s;
    }

    public String getTypedefTypeModifier() {
        return typedefTypeModifier;
    }
};
