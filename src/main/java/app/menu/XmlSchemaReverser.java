/*
 * Reads XML Schema files, either one file or each .xsd file directly inside a chosen directory,
 * and builds a model of packages, classes, attributes, associations and tagged values through a
 * ModelBuilder. reverse creates one builder, a list of visited include/import locations and a set
 * of processed files. reverseFile parses each schema and first reverses its imports and includes
 * with fresh reverser instances that share those three objects. It then walks global elements,
 * simple types, complex types, groups and attribute groups. Per-file state (the parsed schema, its
 * element prefix, target-namespace prefix and current file) lives in fields, so the handlers only
 * work after reverseFile has set them. Type names are normalized by stripping the schema prefix,
 * else by resolving a namespace prefix to a Java-style name, else by replacing ':' with '.'.
 */
package app.menu;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * Instant reverse importer that builds a model from XML Schema files.
 */
public class XmlSchemaReverser extends FileImporter {
  /**
   * Schema of the file being reversed; set by reverseFile and read by the handlers for ref,
   * namespace and complex-type lookups, so it is only valid once reverseFile has parsed a file.
   */
  private XmlSchema schema = null;
  /**
   * Holds the prefix, not the URI, bound to the schema's target namespace; getRefElement strips it
   * from element refs. Stays null when the schema has no target namespace or no declaration binds
   * that URI.
   */
  private String targetNamespace = null;
  /**
   * Set to a failure message by reverse when the input cannot be read or yields no elements;
   * getStatus returns it.
   */
  private String status = "Unknown";

  public XmlSchemaReverser() {
    super();
    // Both letter cases of the extension are registered with the file filter.
    setExtensions(new String[] {"xsd", "XSD"}, "XML Schema(*.xsd)");
  }

  /** handle xs:attribute elements */
  private void handleAttribute(SchemaAttribute xsAttribute, ClassElement classifier) {
    // Attributes without an owning class are dropped; handleElement can pass null here when
    // lookupType finds no class.
    if (classifier == null)
      return;

    SchemaAttribute schemaAttribute = null;
    // A ref attribute takes its name and type from the global attribute it names; if that global
    // attribute is not in the schema, nothing is created.
    if (xsAttribute.getRef() != null) {
      schemaAttribute = schema.getAttribute(xsAttribute.getRef());
      if (schemaAttribute == null)
        return;
    }
    AttributeElement attr = ModelFactory.getInstance().createAttribute(classifier);
    attr.setStereotype("XSDattribute");
    // The flags are checked in this order, so at most one @use tagged value is added even if more
    // than one flag were true.
    if (xsAttribute.isOptional()) {
      TaggedValue2 tv = new TaggedValue2();
      tv.setName("@use");
      tv.setValue("optional");
      attr.addTaggedValue(tv);
    } else if (xsAttribute.isProhibited()) {
      TaggedValue2 tv = new TaggedValue2();
      tv.setName("@use");
      tv.setValue("prohibited");
      attr.addTaggedValue(tv);
    } else if (xsAttribute.isRequired()) {
      TaggedValue2 tv = new TaggedValue2();
      tv.setName("@use");
      tv.setValue("required");
      attr.addTaggedValue(tv);
    }
    attr.setGenerateGetter(getterSetter);
    attr.setGenerateSetter(getterSetter);

  	if(xsAttribute.getDefaultValue() != null)
  		attr.setInitialValue(xsAttribute.getDefaultValue());
  	 	
    if (xsAttribute.getRef() != null) {
      attr.setName(schemaAttribute.getName());
      attr.setType(stripPrefix(schemaAttribute.getType()));
    } else {
      attr.setName(xsAttribute.getName());
      String type = xsAttribute.getType();
      // A type carrying the schema prefix, for example "xs:string" with prefix "xs:", becomes
      // "string" and stays a plain attribute; a null type also lands here because stripPrefix
      // returns an empty string for null.
      if (stripPrefix(type) != null) {
        attr.setType(stripPrefix(type));
      } else {
        // Any other type, for example "tns:Address", is resolved through its namespace prefix,
        // falling back to the dotted form "tns.Address", and also gets an association from the
        // owner class with the attribute name as role.
        String s = resolveNamespace(type);
        if (s != null) {
          attr.setType(s);
        } else {
          attr.setType(type.replace(':', '.'));
        }
        AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
        assoc.setTargetType(attr.getType());
        assoc.setRoleName(attr.getName());
      } 
    } 
  } 

  /** to qualified java name */
  private String toQualifiedName(String referencePath, ElementDecl element) {
    String qualifiedName = null;
    // Only the last step of the selector path is kept, so "a/b/c" becomes "c" before
    // normalization; a path whose only slash is at index 0 is kept whole.
    int idx = referencePath.lastIndexOf("/");
    if (idx > 0) {
      referencePath = referencePath.substring(idx + 1);
    }
    String typeName = stripPrefix(referencePath);
    if (typeName != null) {
      qualifiedName = typeName;
    } else {
      String s = resolveNamespace(referencePath);
      if (s != null) {
        qualifiedName = s;
      } else {
        qualifiedName = referencePath.replace(':', '.');
      }
    }
    return qualifiedName;
  }

  /** handle xs:unique */
  private void handleUniqueConstraint(UniqueConstraint constraint, ElementDecl element, ModelBuilder builder, ModelElement3 modelElement) {
    // <xs:unique name="NCName">
    String name = constraint.getName();
    // Each part of the unique constraint that is present is recorded as a tagged value on
    // modelElement; nothing else is modeled for xs:unique.
    if (name != null) {
      addTextFacet("xs:unique@name", name, modelElement);
    }
    // <xs:unique><xs:selector xpath="restricted xpath expression"/>
    ConstraintSelector selector = constraint.getSelector();
    if (selector != null) {
      addTextFacet("xs:unique/xs:selector@xpath", selector.getXpath(), modelElement);
    }
    // <xs:unique><xs:field xpath="restricted xpath expression"/>
    for (Iterator iter = constraint.getFields(); iter.hasNext();) {
      // One tagged value per field, all under the same name, in field order.
      addTextFacet("xs:unique/xs:field@xpath", ((ConstraintField) iter.next()).getXpath(), modelElement);
    }
  }

  /** handle xs:keyref */
  private void handleKeyRefConstraint(KeyRefConstraint constraint, ElementDecl element, ModelBuilder builder, ClassElement classifier, ModelElement3 modelElement) {
    // <xs:keyref name="NCName">
    String name = constraint.getName();
    // Name, refer, selector and fields are recorded as tagged values the same way as for xs:key
    // and xs:unique.
    if (name != null) {
      addTextFacet("xs:keyref@name", name, modelElement);
    }
    String doc = documentationText(constraint);
    // <xs:keyref><xs:refer name="QName">
    String refer = constraint.getRefer();
    if (refer != null) {
      addTextFacet("xs:keyref@refer", refer, modelElement);
    }
    // <xs:keyref><xs:selector xpath="restricted xpath expression"/>
    ConstraintSelector selector = constraint.getSelector();
    if (selector != null) {
      addTextFacet("xs:keyref/xs:selector@xpath", selector.getXpath(), modelElement);
    }
    // <xs:keyref><xs:field xpath="restricted xpath expression"/>
    for (Iterator iter = constraint.getFields(); iter.hasNext();) {
      addTextFacet("xs:keyref/xs:field@xpath", ((ConstraintField) iter.next()).getXpath(), modelElement);
    }
    // The refer name is looked up as a key through SchemaUtil.findKey starting from this element;
    // the keyed association is only built when that key exists.
    KeyDecl keyDecl = null;
    if (refer != null) {
      keyDecl = SchemaUtil.findKey(element, refer);
    }
    if (keyDecl != null)  { // assoc
      // The target class comes from the referenced key's selector, not the keyref's own: a key
      // selector "orders/order" leads to a class named from "order".
      ConstraintSelector selector1 = keyDecl.getSelector();
      String referencePath = null;
      if (selector1 != null) {
        referencePath = selector1.getXpath();
      }
      String qualifiedTypeName = null;
      if (referencePath != null) {
	// such as "a/b/c"
	qualifiedTypeName = toQualifiedName(referencePath, element);
      }
      if (qualifiedTypeName != null && referencePath != null) {
        // findType needs the class to exist in the builder already, which is why imports and
        // includes are reversed before a file's own declarations.
        ClassElement classifier2 = findType(qualifiedTypeName, builder);
	if (classifier2 != null) {
	  // The keyref itself is passed on with the found class as both owner and tagged-value holder,
	  // so that class gets the xs:key tagged values and an XSDkey association built from the
	  // keyref's name and selector.
	  handleKeyConstraint(constraint, element, classifier2, classifier2);
	}
      }
    }
  }

  /** handle xs:key */
  private void handleKeyConstraint(KeyConstraint constraint, ElementDecl element, ClassElement classifier, ModelElement3 modelElement) {
    // <xs:key name="NCName">
    String name = constraint.getName();
    // Tagged values go on modelElement while the association is created on classifier; the two
    // differ when the element produced an attribute.
    if (name != null) {
      addTextFacet("xs:key@name", name, modelElement);
    }
    String doc = documentationText(constraint);
    // <xs:key><xs:selector xpath="restricted xpath expression"/>
    ConstraintSelector keySelector = constraint.getSelector();
    String referencePath = null;
    String qualifiedTypeName = null;
    if (keySelector != null) {
      referencePath = keySelector.getXpath();
      // A selector without xpath adds no tagged value and leaves referencePath null, which also
      // suppresses the association below.
      if (referencePath == null) {
	// selector without xpath
      } else {
	// such as "a/b/c"
        addTextFacet("xs:key/xs:selector@xpath", referencePath, modelElement);
	qualifiedTypeName = toQualifiedName(referencePath, element);
      }
    }
    // <xs:key><xs:field xpath="restricted xpath expression"/>
    for (Iterator iter = constraint.getFields(); iter.hasNext();) {
      addTextFacet("xs:key/xs:field@xpath", ((ConstraintField) iter.next()).getXpath(), modelElement);
    }
    // The association targets the class named by the selector's last path step, with the
    // constraint name as role and the annotation text as comment.
    if (referencePath != null)  { // assoc
      AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
      assoc.setTargetType(qualifiedTypeName);
      assoc.setRoleName(name);
      assoc.setComment(doc);
      assoc.setStereotype("XSDkey");
    }
  }

  /** handle xs:element elements */
  private AttributeElement handleElementDoc(ElementDecl element, ClassElement owner, boolean isRef) {
    // Builds the attribute that stands for an element inside its owner class, or returns null when
    // there is no owner.
    if (owner == null) {
      return null;
    }
    String typeName;
    // For a ref, element is the referenced global declaration and its name doubles as the type;
    // otherwise the declared type name is used.
    if (isRef) {
      typeName = element.getName();
    } else {
      typeName = element.getTypeName();
    }
    // An untyped element with the same name as its owner, such as a global element whose class was
    // created from it, would become an attribute of its own class, so none is created.
    if (typeName == null && owner.getName().equals(element.getName())) {
      return null;
    }
    AttributeElement attr = ModelFactory.getInstance().createAttribute(owner);
    attr.setStereotype("XSDelement");
    attr.setName(element.getName());
    attr.setInitialValue(element.getDefaultValue());
    attr.setComment(documentationText(element));
    attr.setGenerateGetter(getterSetter);
    attr.setGenerateSetter(getterSetter);
    if (typeName != null) {
      if (stripPrefix(typeName) != null) {
        attr.setType(stripPrefix(typeName));
      } else {
        String s = resolveNamespace(typeName);
        if (s != null) {
          attr.setType(s);
        } else {
          attr.setType(typeName.replace(':', '.'));
        }
      }
    } else {
      // Without a declared type the element name is the type, matching the class handleElementRef
      // creates for inline types.
      attr.setType(element.getName());
    }
    return attr;
  }

  /** get/create type */
  private ClassElement getOrCreateType(String name, ModelBuilder builder) {
    // Classes go into a package named from the trimmed target namespace, or into the root package
    // when there is none; an existing class of the same name there is reused, so an element, group
    // and type with one name share a class.
    String packageName = schema.getTargetNamespace();
    if (packageName == null) {
      packageName = "";
    }
    packageName = packageName.trim();
    ModelPackage currentPackage = packageName.length() == 0 ? builder.getRoot() : SchemaUtil.findOrCreatePackage(packageName, builder);
    ClassElement classifier = currentPackage.findClass(name);
    if (classifier == null) {
      classifier = ModelFactory.getInstance().createClass(currentPackage);
      classifier.setName(name);
      // Newly created classes get modifiers 1; handleComplexType and handleElement later overwrite
      // this with 1024 or 0.
      classifier.setModifiers(1);
      // source file
      if (currentFile != null) {
        SourceFileElement sf = new SourceFileElement();
      	sf.setPath(currentFile.getPath());
        sf.setKind("Source");
        classifier.addSourceFile(sf);
      }
    }
    return classifier;
  }

  /** lookup type */
  private ClassElement lookupType(String name, ModelBuilder builder) {
    // Looks first in the package named by SchemaUtil.toJavaName of the target namespace, then in
    // the root package; returns null when neither holds the class.
    String packageName = SchemaUtil.toJavaName(schema.getTargetNamespace());
    ClassElement foundClass = null;
    foundClass = findType(packageName + "." + name, builder); 
    if (foundClass == null) {
      // lookup a global element
      foundClass = builder.getRoot().findClass(name);
    }
    return foundClass;
  }

  /** find type */
  private ClassElement findType(String typeName, ModelBuilder builder) {
    // Splits at the last dot: "com.example.Order" gives package "com.example" and class "Order"; a
    // name with no dot after its first character is looked up whole in the root package.
    int index = typeName.lastIndexOf(".");
    String packageName = null;
    if (index > 0) {
      packageName = typeName.substring(0, index);
      typeName = typeName.substring(index + 1);
    }
    ModelPackage pkg = packageName != null ? builder.findPackage(packageName) : builder.getRoot();
    return pkg.findClass(typeName);
  } 

  /** visited list */
  private Vector visitedNames = null;
  /**
   * File being reversed, used only to record source file paths on new classes; each reverseFile
   * call overwrites it.
   */
  private File currentFile = null;

  /** prefix */
  private String prefix = "xs:";

  /** set prefix */
  private void setPrefix(String s) {
    // Cached stripPrefix results depend on the prefix, so the cache is cleared whenever the prefix
    // changes.
    prefix = s;
    resetCache();
  }

  /** reverse */
  @Override
  public IrModel reverse(File file) {
    // A missing or unreadable path sets the status and returns null without creating any model
    // elements.
    if (!file.exists() || !file.canRead()) {
      status = "Unable to read the file";
      return null;
    }

    IrModel irmodel = null;
    ModelBuilder builder = new ModelBuilder();

    try {
      // These collections live for one reverse call and are shared with every nested reverser, so
      // each include or import location is followed, and each file reversed, at most once across
      // the whole run.
      Vector visitedNames = new Vector();
      HashSet files = new HashSet();
      // A directory is scanned one level deep: its .xsd files, matched case-insensitively, go to
      // reverseFile; its subdirectories are skipped.
      if (file.isDirectory()) {
	File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be listed; nothing is reversed then and
        // the status becomes the no-elements message.
        if (children != null) {
	  for (int i = 0; i < children.length; i++) {
	    File child = children[i];
	    if (child.isFile() && child.getName().toLowerCase().endsWith(".xsd")) {
	      reverseFile(child, builder, visitedNames, files);
	    }
	  }
 	}
      } else {
	reverseFile(file, builder, visitedNames, files);
      }
      // An empty root package means nothing was modeled; the model is only converted when at least
      // one element was added.
      if (builder.getRoot().childCount() == 0) {
	status = "No model elements reversed";
      } else {
        irmodel = builder.toIRModel();
      }
    }
    catch (Throwable t) {
      // Any failure is logged and the method returns null, since irmodel is assigned only as the
      // last step of the try block.
      ErrorLog.logException(t);
    }
    return irmodel;
  }

  /** reverse specified file */
  private void reverseFile(File file, ModelBuilder builder, Vector visitedNames, HashSet files) throws Exception {

    // Lenient parsing must be set before parse; the prefix the parser reports then replaces the
    // default "xs:" used by stripPrefix.
    SchemaParser schemaParser = new SchemaParser();
    schemaParser.setLenient(true);
    SchemaDocument schemaDocument = schemaParser.parse(file);
    setPrefix(schemaParser.getPrefix());
    XmlSchema xsSchema = schemaDocument.getSchema();
    // A document without a schema element is skipped without being added to the processed-file
    // set.
    if (xsSchema == null) {
      return;
    }
    schema = xsSchema;
    targetNamespace = null;
    String targetNS = xsSchema.getTargetNamespace();
    // The target namespace URI is matched against the declared namespaces to find its prefix: a
    // declaration binding "tns" to the same URI makes targetNamespace "tns".
    if (targetNS != null) { // not anonymous instance document
    	NamespaceEntry[] namespaces = xsSchema.getNamespaces();
    	if (namespaces != null) {
      		// obtain the namespace prefix for the target namespace
      		for (int i = 0; i < namespaces.length; i++) {
        		if (targetNS.equals(namespaces[i].uri)) {
          			targetNamespace = namespaces[i].prefix;
          			break;
          		}
      		}
    	}
    }
    // These fields are set before the duplicate check, so even a skipped file leaves currentFile
    // pointing at it.
    this.visitedNames = visitedNames;
    currentFile = file;

    // The file set stops the same file being reversed twice when it is both listed in a directory
    // and included or imported.
    if (files.contains(file)) {
      return;
    }
    files.add(file);

    // reverse imports
    for (Iterator iter = xsSchema.getImports(); iter.hasNext();) {
      // Imports and includes are reversed first so the classes they define already exist in the
      // shared builder when this file's keyrefs are resolved with findType.
      ImportRef importRef = (ImportRef) iter.next();
      reverseImport(file.getParentFile(), importRef, builder, files);
    }

    // reverse includes
    for (Iterator iter = xsSchema.getIncludes(); iter.hasNext();) {
      IncludeRef includeRef = (IncludeRef) iter.next();
      reverseInclude(file.getParentFile(), includeRef, builder, files);
    }
    // reverse global element declarations(xs:element)
    for (Iterator iter = xsSchema.getElementDecls(); iter.hasNext();) {
      // Global elements are handled with no owner and fromParticle false, so they get classes of
      // their own but no association.
      handleElementRef(null, (ElementDecl) iter.next(), builder, false);
    }
    // reverse global simple type definitions(xs:simpleType)
    for (Iterator iter = xsSchema.getSimpleTypes(); iter.hasNext();) {
      handleSimpleType((SimpleType) iter.next(), builder);
    }
    // reverse global complex type definitions(xs:complexType)
    for (Iterator iter = xsSchema.getComplexTypes(); iter.hasNext();) {
      // Complex types follow elements, so a class already created for a same-named element is
      // reused and its stereotype replaced.
      handleComplexType((ComplexType) iter.next(), builder);
    }
    // reverse group definitions(xs:group)
    for (Iterator iter = xsSchema.getGroups(); iter.hasNext();) {
      handleGroupDef((GroupDecl) iter.next(), builder);
    }
    // reverse attribute group definitions(xs:attributeGroup)
    for (Iterator iter = xsSchema.getAttributeGroups(); iter.hasNext();) {
      handleAttributeGroup((AttributeGroup) iter.next(), builder);
    }
  }

  /** reverse an included schema */
  private void reverseInclude(File baseDir, IncludeRef includeRef, ModelBuilder builder, HashSet files) {
    String name = includeRef.getLocation();
    // Locations are compared as written in the schema, not as resolved paths, so the same file
    // reached through two different relative paths is only caught by the file set.
    if (visitedNames.contains(name)) {
      return;
    }
    visitedNames.add(name);
    // The static schema prefix in XmlSchema is saved here and restored after the nested file, so
    // this file continues with its own value.
    String prefixParent = XmlSchema.getSchemaPrefix();

    // The location is resolved against the including file's directory; a missing or unreadable
    // target is skipped but stays in visitedNames.
    File file = new File(baseDir, name);
    if (file.exists() && file.canRead() && file.isFile()) {
      // A separate reverser keeps this instance's schema, prefix and namespace fields intact; it
      // shares only the builder, the visited locations and the file set, and its getterSetter and
      // restrictionAsEnum fields keep their false defaults.
      XmlSchemaReverser reverser = new XmlSchemaReverser();
      try {
	reverser.reverseFile(file, builder, visitedNames, files);
      } catch (Throwable t) {
	// A failing include is logged so the rest of the including file is still reversed.
	ErrorLog.logException(t);
      }
    }

    XmlSchema.setSchemaPrefix(prefixParent);
  } 

  /** reverse an imported schema */
  private void reverseImport(File baseDir, ImportRef importRef, ModelBuilder builder, HashSet files) {
    String name = importRef.getLocation();
    // Imports without a schemaLocation are skipped; otherwise this follows the same steps as
    // reverseInclude.
    if (name == null || visitedNames.contains(name)) {
      return;
    }
    visitedNames.add(name);
    String prefixParent = XmlSchema.getSchemaPrefix();

    File file = new File(baseDir, name);
    if (file.exists() && file.canRead() && file.isFile()) {
      XmlSchemaReverser reverser = new XmlSchemaReverser();
      try {
	reverser.reverseFile(file, builder, visitedNames, files);
      } catch (Throwable t) {
	ErrorLog.logException(t);
      }
    }

    XmlSchema.setSchemaPrefix(prefixParent);
  }

  /** name cache */
  private WeakHashMap cache = null;

  private void resetCache() {
    // A fresh map is created on every prefix change.
    cache = new WeakHashMap(5);
  }

  /** strip prefix */
  private String stripPrefix(String s) {
    // Returns the name without the schema prefix, "xs:int" giving "int" for prefix "xs:"; returns
    // null when the prefix is empty or does not match, and an empty string for null input. Names
    // found in cache are returned as stored.
    if (s == null)
      return "";
    if (cache.containsKey(s)) {
      return (String) cache.get(s);
    } else {
      if (!"".equals(prefix)) {
        if (s.startsWith(prefix)) {
          return s.substring(prefix.length());
        }
      }
    }
    return null;
  }

  /**
   * Maps a qualified name through the namespace URI bound to its prefix: "tns:Order" with
   * xmlns:tns declared becomes SchemaUtil.toJavaName(uri + ".Order"). Returns null for a null name
   * or an unbound prefix.
   */
  private String resolveNamespace(String qname) {
    String s = null;
    if (qname != null) {
      int idx = qname.indexOf(":");
      if (idx > 0) {
        String ns = qname.substring(0, idx);
        String nsuri = schema.lookupNamespace("xmlns:"+ns);
	if (nsuri != null) {
          s = nsuri+"."+qname.substring(idx+1);
          s = SchemaUtil.toJavaName(s);
        }
      } else {
        // An unprefixed name uses the default namespace; idx is -1 here, so qname.substring(idx+1)
        // is the whole name. Without a default namespace the name is returned unchanged.
        String nsuri = schema.lookupNamespace("xmlns");
        if (nsuri != null) {
          s = nsuri+"."+qname.substring(idx+1);
          s = SchemaUtil.toJavaName(s);
        } else {
          s = qname;
        }
      }
      if ("".equals(s)) {
        s = qname.substring(idx+1);
      }
    }
    return s;
  }

  /** Returns the display name of this importer. */
  @Override
  public String getDisplayName() {
    return "Instant Reverse - XML Schema [Disable]";
  }

  /** Returns the status string of this importer. */
  @Override
  public String getStatus() {
    return status;
  }

  /** Returns the format name of this importer. */
  @Override
  public String getFormatName() {
    return "XML Schema";
  }

  /** get documentation */
  private String documentationText(Annotated annotated) {
    // Joins every documentation text with the platform line separator between entries but not
    // after the last, so texts "A" and "B" give "A", separator, "B". Returns null when there is no
    // annotation or no documentation, and also after logging a failure.
    String annot = null;
    try {
      Annotation annotation = annotated.getAnnotation();
      if (annotation != null && annotation.getDocumentationCount() > 0) {
        StringBuffer sb = new StringBuffer();
        for (Iterator iter = annotation.getDocumentations(); iter.hasNext();) {
          Documentation doc = (Documentation) iter.next();
          sb.append(doc.getText());
          if (iter.hasNext()) {
            sb.append(System.getProperty("line.separator"));
          }
        }
        annot = sb.toString();
      }
    } catch (Throwable t) {
      ErrorLog.logException(t);
    }
    return annot;
  }

  /** adds the facets */
  private boolean addRestrictionFacets(SimpleRestriction restriction, ClassElement classifier, String tvnPrefix) {
    // Each facet that is present and set becomes a tagged value named tvnPrefix plus its path, for
    // example "xs:simpleType/xs:restriction/xs:length@value" for an element's inline simple type.
    String base = restriction.getBase();
    if (base != null) {
      TaggedValue2 tv = new TaggedValue2();
      tv.setName(tvnPrefix+"xs:restriction@base");
      tv.setValue(base);
      classifier.addTaggedValue(tv);
    }
    LengthFacet lengthFacet = restriction.getLength();
    if (lengthFacet != null && lengthFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:length@value", lengthFacet.getValue(), classifier);
    }
    MinLengthFacet minLenFacet = restriction.getMinLength();
    if (minLenFacet != null && minLenFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:minLength@value", minLenFacet.getValue(), classifier);
    }
    MaxLengthFacet maxLenFacet = restriction.getMaxLength();
    if (maxLenFacet != null && maxLenFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:maxLength@value", maxLenFacet.getValue(), classifier);
    }
    MinInclusiveFacet minIncFacet = restriction.getMinInclusive();
    if (minIncFacet != null && minIncFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:minInclusive@value", minIncFacet.getValue(), classifier);
    }
    MaxInclusiveFacet maxIncFacet = restriction.getMaxInclusive();
    if (maxIncFacet != null && maxIncFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:maxInclusive@value", maxIncFacet.getValue(), classifier);
    }
    MinExclusiveFacet minExcFacet = restriction.getMinExclusive();
    if (minExcFacet != null && minExcFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:minExclusive@value", minExcFacet.getValue(), classifier);
    }
    MaxExclusiveFacet maxExcFacet = restriction.getMaxExclusive();
    if (maxExcFacet != null && maxExcFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:maxExclusive@value", maxExcFacet.getValue(), classifier);
    }
    TotalDigitsFacet digFacet = restriction.getTotalDigits();
    if (digFacet != null && digFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:totalDigits@value", digFacet.getValue(), classifier);
    }
    FractionDigitsFacet fracFacet = restriction.getFractionDigits();
    if (fracFacet != null && fracFacet.isSet()) {
      addIntFacet(tvnPrefix+"xs:restriction/xs:fractionDigits@value", fracFacet.getValue(), classifier);
    }
    WhiteSpaceFacet spcFacet = restriction.getWhiteSpace();
    if (spcFacet != null && spcFacet.isSet()) {
      addTextFacet(tvnPrefix+"xs:restriction/xs:whiteSpace@value", spcFacet.getValue(), classifier);
    }
    PatternFacet patFacet = restriction.getPattern();
    if (patFacet != null && patFacet.isSet()) {
      addTextFacet(tvnPrefix+"xs:restriction/xs:pattern@value", patFacet.getValue(), classifier);
    }
    // With restrictionAsEnum each enumeration value becomes a Constant attribute named by the
    // value, otherwise a tagged value; the result tells callers whether any enumeration existed so
    // they can stereotype the class.
    boolean enumExists = false;
    for (Iterator i = restriction.getEnumerations(); i.hasNext();) {
      EnumerationFacet enumFacet = (EnumerationFacet) i.next();
      if (restrictionAsEnum) {
        AttributeElement enumAttr = ModelFactory.getInstance().createAttribute(classifier);
        enumAttr.setStereotype("Constant");
        enumAttr.setName(enumFacet.getValue());
      } else {
        addTextFacet(tvnPrefix+"xs:restriction/xs:enumeration@value", enumFacet.getValue(), classifier);
      }
      enumExists = true;
    }
    return enumExists;
  }

  /** add a tagged value to the element */
  private TaggedValue2 addIntFacet(String tvn, int itv, ModelElement3 modelElement) {
    // The integer is stored as decimal text; the returned tagged value is already attached to
    // modelElement.
    TaggedValue2 tv = new TaggedValue2();
    tv.setName(tvn);
    tv.setValue(Integer.toString(itv));
    modelElement.addTaggedValue(tv);
    return tv;
  }

  /** add a tagged values to the classifier */
  private TaggedValue2 addTextFacet(String tvn, String tv, ModelElement3 modelElement) {
    TaggedValue2 tvt = new TaggedValue2();
    tvt.setName(tvn);
    tvt.setValue(tv);
    modelElement.addTaggedValue(tvt);
    return tvt;
  }

  /** handle xs:simpleType elements */
  private void handleSimpleType(SimpleType simpleType, ModelBuilder builder) {
    try {
      // The enumeration stereotype replaces XSDsimpleType only when restrictionAsEnum is on and at
      // least one enumeration exists, so a restriction without enumerations keeps XSDsimpleType.
      ClassElement classifier = getOrCreateType(simpleType.getName(), builder);
      classifier.setStereotype("XSDsimpleType");
      classifier.setComment(documentationText(simpleType));

      SimpleRestriction restriction = simpleType.getRestriction();
      if (restriction != null) {
	boolean enumExists = addRestrictionFacets(restriction, classifier, "");
	if (restrictionAsEnum && enumExists) {
          classifier.setStereotype("enumeration");
        }
      }
    } catch (Throwable th) {
      // Failures are logged and do not stop the remaining global types.
      ErrorLog.logMessage("Exception occur at handleSimpleType");
      ErrorLog.logException(th);
    }
  }

  /** group stereotypes */
  private String[] groupSequenceRef = new String[] { "XSDgroup", "XSDsequence" };
  /**
   * These pairs are what handleGroupBody assigns: the definition kind first, then the content
   * model.
   */
  private String[] groupChoiceRef = new String[] { "XSDgroup", "XSDchoice" };
  private String[] groupAllRef = new String[] { "XSDgroup", "XSDall" };

  /** handle xs:group definitions */
  private void handleGroupDef(GroupDecl decl, ModelBuilder builder) {
    ClassElement classifier = getOrCreateType(decl.getName(), builder);
    classifier.setComment(documentationText(decl));
    handleGroupBody(classifier, decl, builder);
  } 

  /** handle xs:group definitions */
  private void handleGroupBody(ClassElement classifier, GroupDecl decl, ModelBuilder builder) {
    // The last content model found wins because choice is checked after all, and all after
    // sequence; with none, only XSDgroup is used.
    String[] stereotypes = new String[] { "XSDgroup" };
    try {
      SequenceGroup sequence = decl.getSequence();
      if (sequence != null) {
        stereotypes = groupSequenceRef;
        handleSequence(classifier, sequence, builder);
      }
      AllGroup all = decl.getAll();
      if (all != null) {
        stereotypes = groupAllRef;
        handleAll(classifier, all, builder);
      }
      ChoiceGroup choice = decl.getChoice();
      if (choice != null) {
        stereotypes = groupChoiceRef;
  	handleChoice(classifier, choice, builder);
      }
    } catch (Exception th) {
      ErrorLog.logMessage("Exception occur at handleGroup");
      ErrorLog.logException(th);
    }
    // Stereotypes are only applied when the class has none yet, so a class already stereotyped
    // through a same-named declaration keeps its own; this runs even after a logged exception.
    if (classifier.getStereotypes() == null) {
      classifier.setStereotypes(stereotypes);
    }
  }

  /** handle xs:attributeGroup definitions */
  private void handleAttributeGroup(AttributeGroup attributeGroup, ModelBuilder builder) {
    ClassElement classifier = getOrCreateType(attributeGroup.getName(), builder);
    classifier.setStereotype("XSDattributeGroup");
    classifier.setComment(documentationText(attributeGroup));
    handleAttributeGroupBody(classifier, attributeGroup, builder);
  } 

  /** handle xs:attributeGroup definitions */
  private void handleAttributeGroupBody(ClassElement classifier, AttributeGroup attributeGroup, ModelBuilder builder) {
    try {
      // Attributes of the group go straight into the given class rather than a class of their own.
      for (int i = 0; i < attributeGroup.getAttributeCount(); i++) {
	SchemaAttribute attribute = attributeGroup.getAttribute(i);
        handleAttribute(attribute, classifier);
      }
      for (Iterator i = attributeGroup.getAttributeGroups(); i.hasNext();) {
        AttributeGroup ag = (AttributeGroup) i.next();
	String ref = ag.getRef();
	// A referenced group becomes an aggregation association using the raw ref text as both target
	// and role, without prefix stripping; an inline nested group is flattened into the same class
	// by recursion.
	if (ref != null) {
          AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
          assoc.setTargetType(ref);
          assoc.setRoleName(ref);
          assoc.setAggregationKind("Aggregation");
	} else {
	  handleAttributeGroupBody(classifier, ag, builder);
	}
      }
    } catch (Exception th) {
      ErrorLog.logMessage("Exception occur at handleComplexType");
      ErrorLog.logException(th);
    }
  }

  /** group stereotypes */
  private String[] complexSequenceRef = new String[] { "XSDcomplexType", "XSDsequence" };
  /**
   * These pairs record the content model next to XSDcomplexType.
   */
  private String[] complexChoiceRef = new String[] { "XSDcomplexType", "XSDchoice" };
  private String[] complexAllRef = new String[] { "XSDcomplexType", "XSDall" };
  private String[] complexGroupRef = new String[] { "XSDcomplexType", "XSDgroup" };

  /** handle xs:complexType elements */
  private void handleComplexType(ComplexType complexType, ModelBuilder builder) {
    try {
      ClassElement classifier = getOrCreateType(complexType.getName(), builder);
      classifier.setStereotype("XSDcomplexType");
      classifier.setComment(documentationText(complexType));
	  // Replaces the modifiers given at creation: 1024 for abstract types, 0 otherwise.
	  classifier.setModifiers(complexType.isAbstract() ? 1024 : 0);
      // handle attribute group
      for (int i = 0; i < complexType.getAttributeCount(); i ++) {
	SchemaAttribute attribute = complexType.getAttribute(i);
	handleAttribute(attribute, classifier);
      }
      for (Iterator i = complexType.getAttributeGroups(); i.hasNext();) {
        AttributeGroup ag = (AttributeGroup) i.next();
	String ref = ag.getRef();
	if (ref != null) {
          AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
          assoc.setTargetType(ref);
          assoc.setRoleName(ref);
          assoc.setAggregationKind("Aggregation");
	} else {
          handleAttributeGroupBody(classifier, ag, builder);
	}
      }
      // handle content definition
      SequenceGroup sequence = complexType.getSequence();
      // Each content model found replaces the stereotypes, so with several present the last
      // checked wins: sequence, then all, then choice, then an inline group.
      if (sequence != null) {
        classifier.setStereotypes(complexSequenceRef);
        handleSequence(classifier, sequence, builder);
      }
      AllGroup all = complexType.getAll();
      if (all != null) {
        classifier.setStereotypes(complexAllRef);
        handleAll(classifier, all, builder);
      }
      ChoiceGroup choice = complexType.getChoice();
      if (choice != null) {
        classifier.setStereotypes(complexChoiceRef);
  	handleChoice(classifier, choice, builder);
      }
      GroupDecl group = complexType.getGroup();
      if (group != null) {
	// A group reference keeps the stereotypes already set; only an inline group marks the type
	// with XSDgroup.
	if (group.getRef() == null) {
          classifier.setStereotypes(complexGroupRef);
        }
        handleGroupRef(classifier, group, builder);
      }
      // Complex content takes precedence; simple content is only looked at when there is no
      // complex content.
      if (complexType.hasComplexContent()) {
	// handle complexContent
        handleComplexContent(classifier, complexType.getComplexContent(), builder);
      } else if (complexType.hasSimpleContent()) {
	// handle simpleContent
        handleSimpleContent(classifier, complexType.getSimpleContent(), builder);
      }
    } catch (Exception th) {
      ErrorLog.logMessage("Exception occur at handleComplexType");
      ErrorLog.logException(th);
    }
  }

  /** handle xs:simpleContent elements */
  private void handleSimpleContent(ClassElement classifier, SimpleContent simpleContent, ModelBuilder builder) {
    // When the content is an extension, its base type, resolved through resolveNamespace, becomes
    // a superclass and the extension's attributes are added to the class.
    if (simpleContent.isExtension()) {
      SimpleExtension extension = simpleContent.getExtension();
      String baseTypeName = resolveNamespace(extension.getBase());
      classifier.addSuperClassByName(baseTypeName);
      // handle attribute group
      for (Iterator i = extension.getAttributes(); i.hasNext();) {
	SchemaAttribute attribute = (SchemaAttribute) i.next();
        handleAttribute(attribute, classifier);
      }
    }
  }

  /** Handle xs:complexContent elements */
  private void handleComplexContent(ClassElement classifier, ComplexContent complexContent, ModelBuilder builder) {
    // Restriction and extension both add their base as a superclass; when both are present the
    // extension supplies the particles. One of them must be present, since complexContentBase is
    // dereferenced below.
    ComplexRestriction complexRestriction = complexContent.getRestriction();
    ComplexExtension complexExtension = complexContent.getExtension();
    ComplexContentBase complexContentBase = null;
    if (complexRestriction != null) { // restriction
      String baseTypeName = resolveNamespace(complexRestriction.getBase());
      classifier.addSuperClassByName(baseTypeName);
      complexContentBase = complexRestriction;
      // handle attribute
      for (Iterator i = complexRestriction.getAttributes(); i.hasNext();) {
	SchemaAttribute attribute = (SchemaAttribute) i.next();
        handleAttribute(attribute, classifier);
      }
    }
    if (complexExtension != null) { // extension
      String baseTypeName = resolveNamespace(complexExtension.getBase());
      classifier.addSuperClassByName(baseTypeName);
      complexContentBase = complexExtension;
    }
    // handle group
    SequenceGroup sequence = complexContentBase.getSequence();
    if (sequence != null) {
      handleSequence(classifier, sequence, builder);
    }
    AllGroup all = complexContentBase.getAll();
    if (all != null) {
      handleAll(classifier, all, builder);
    }
    ChoiceGroup choice = complexContentBase.getChoice();
    if (choice != null) {
      handleChoice(classifier, choice, builder);
    }
  }

  /** handle xs:element elements */
  private ClassElement handleElement(ElementDecl element, ComplexType complexType, ModelBuilder builder) {
    ClassElement classifier = null;
    try {
      // The class is named after the element, not its type, so two elements sharing one complex
      // type yield two classes with the same members.
      classifier = getOrCreateType(element.getName(), builder);
      // An existing stereotype, for example XSDcomplexType from a same-named type, is kept.
      if (classifier.getStereotypes() == null) {
        classifier.setStereotype("XSDelement");
      }
      classifier.setModifiers(element.isAbstract() ? 1024 : 0);
      classifier.setComment(documentationText(element));
      // handle attributes
      for (int i = 0; i < complexType.getAttributeCount(); i++) {
	SchemaAttribute attribute = complexType.getAttribute(i);
        // Attributes are attached to whatever class lookupType finds for the element name rather
        // than to classifier directly; a null result makes handleAttribute add nothing.
        handleAttribute(attribute, lookupType(element.getName(), builder));
      }
      // handle attribute group
      for (Iterator i = complexType.getAttributeGroups(); i.hasNext();) {
        AttributeGroup ag = (AttributeGroup) i.next();
	String ref = ag.getRef();
	if (ref != null) {
          AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
          assoc.setTargetType(ref);
          assoc.setRoleName(ref);
          assoc.setAggregationKind("Aggregation");
	} else {
          handleAttributeGroupBody(classifier, ag, builder);
	}
      }
      // handle content definition
      SequenceGroup sequence = complexType.getSequence();
      if (sequence != null) {
        handleSequence(classifier, sequence, builder);
      }
      AllGroup all = complexType.getAll();
      if (all != null) {
        handleAll(classifier, all, builder);
      }
      ChoiceGroup choice = complexType.getChoice();
      if (choice != null) {
  	handleChoice(classifier, choice, builder);
      }
      GroupDecl groupDecl = complexType.getGroup();
      if (groupDecl != null) {
        handleGroupRef(classifier, groupDecl, builder);
      }
      if (complexType.hasComplexContent()) {
	// handle complexContent
        handleComplexContent(classifier, complexType.getComplexContent(), builder);
      } else if (complexType.hasSimpleContent()) {
	// handle simpleContent
        handleSimpleContent(classifier, complexType.getSimpleContent(), builder);
      }
    } catch (Exception th) {
      ErrorLog.logMessage("Exception occur at handleComplexType");
      ErrorLog.logException(th);
    }
    // The class is returned even when a later step failed and was logged; it is null only if
    // creating the class itself failed.
    return classifier;
  }

  /** handle xs:all */
  private void handleAll(ClassElement classifier, AllGroup all, ModelBuilder builder) {
    // Each member of an xs:all is handled with fromParticle true, giving an association and an
    // attribute on classifier.
    for (int i = 0; i < all.getElementCount(); i++) {
      ElementDecl element =all.getElement(i);
      handleElementRef(classifier, element, builder, true);
    }
  }

  /** handle xs:choice */
  private void handleChoice(ClassElement classifier, ChoiceGroup choice, ModelBuilder builder) {
    // Choice members are handled by kind, elements first, then sequences, group refs and nested
    // choices, rather than in document order; all land on the same class.
    for (int i = 0; i < choice.getElementCount(); i++) {
      ElementDecl element = choice.getElement(i);
      handleElementRef(classifier, element, builder, true);
    }
    for (int i = 0; i < choice.getSequenceCount(); i++) {
      SequenceGroup sequence = choice.getSequence(i);
      handleSequence(classifier, sequence, builder);
    }
    for (int i = 0; i < choice.getGroupCount(); i++) {
      GroupDecl group = choice.getGroup(i);
      handleGroupRef(classifier, group, builder);
    }
    for (int i = 0; i < choice.getChoiceCount(); i++) {
      ChoiceGroup ch = choice.getChoice(i);
      handleChoice(classifier, ch, builder);
    }
  }

  /** handle xsd:element elements */
  private void handleElementRef(ClassElement classifier, ElementDecl element, ModelBuilder builder, boolean fromParticle) {
    // Three exclusive branches model the element's own type: inline complex type, inline simple
    // type, or a named type on a global element. Afterwards, when there is an owner class, the
    // element is linked to it.
    if (element.hasComplexType()) {
      // local complex type definition
      ComplexType complexType = element.getComplexType();
      if (complexType != null) {
        ClassElement newClassifier = handleElement(element, complexType, builder);
        // For a global element with an inline complex type the new class becomes the owner below;
        // with fromParticle false it gets no association, handleElementDoc returns null for this
        // self-named untyped case, and constraints attach to the class itself.
        if (classifier == null) {
          classifier = newClassifier;
        }
      }
    } else if (element.hasSimpleType()) {
      // local simple type definition
      SimpleType simpleType = element.getSimpleType();
      if (simpleType != null) {
        ClassElement sc = getOrCreateType(element.getName(), builder);
        sc.setStereotype("XSDelement");
	// Inline simple type facets carry the "xs:simpleType/" prefix, which sets them apart from a
	// global simple type's facets.
	boolean enumExists = simpleType.getRestriction() != null
	    && addRestrictionFacets(simpleType.getRestriction(), sc, "xs:simpleType/");
	if (restrictionAsEnum && enumExists) {
          sc.setStereotype("enumeration");
	}
      }
    } else if (element.getTypeName() != null && classifier == null) {
      // reference to a global type definition
      ComplexType ct = null;
      ClassElement refC = null;
      // Only global elements reach this branch. A named complex type is expanded into a class
      // named after the element; otherwise the type is treated as simple and the element gets an
      // XSDelement class.
      ct = SchemaUtil.findComplexType(schema, element.getTypeName());
      if (ct != null) {
        refC = handleElement(element, ct, builder);
      } else {
        // refer to a simple type definition
        refC = getOrCreateType(element.getName(), builder);
        refC.setStereotype("XSDelement");
      }
      if (refC != null) {
        // @type holds the normalized type name: "xs:int" gives "int", "tns:Order" the
        // namespace-resolved name, and an unbound prefix "tns.Order".
        String tn = stripPrefix(element.getTypeName());
        if (tn == null) {
          String s = resolveNamespace(element.getTypeName());
          if (s != null) {
            tn = s;
	  } else {
            tn = element.getTypeName().replace(':', '.');
          }
        } 
        if (tn != null && tn.length() > 0) {
          TaggedValue2 tv = new TaggedValue2();
          tv.setName("@type");
          tv.setValue(tn);
          refC.addTaggedValue(tv);
        }
        // Constraints of a global element attach directly to its class, since no attribute is
        // passed.
        handleElementConstraints(element, builder, refC, null);
      }
    }
    if (classifier != null) {
      if (fromParticle) {
        String refName = null;
        String typeName = null;
  	// create association
        if (element.getRef() != null) {
          ElementDecl dec = getRefElement(element);
          if (dec != null) {
            // type of association is same as type of element
            typeName = resolveNamespace(dec.getName());
	    refName = dec.getName();
          }
        } else {
          refName = element.getName();
          String rn = element.getTypeName();
          if (rn != null) {
            typeName = stripPrefix(rn);
            if (typeName == null) {
              String s = resolveNamespace(rn);
              if (s != null) {
                typeName = s;
	      } else {
                typeName = rn.replace(':', '.');
              }
            }
          } else {
            // An untyped local element points at a class named after itself, resolved through the
            // default namespace if one is declared.
            typeName = resolveNamespace(element.getName());
          }
        }
        if (typeName != null) {
          AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
          // minOccurs 1 and maxOccurs 1 give "1"; minOccurs 0 with maxOccurs unbounded gives
          // "0..*"; minOccurs 0 with maxOccurs 1 gives "0..1".
          String sMin = Integer.toString(element.getMinOccurs());
          String sMax = element.isMaxUnbounded() ? "*" : Integer.toString(element.getMaxOccurs());
          if (sMin.equals(sMax)) {
            assoc.setMultiplicity(sMin);
	  } else {
            assoc.setMultiplicity(sMin+".."+sMax);
	  }
          assoc.setTargetType(typeName);
          assoc.setRoleName(refName);
          assoc.setModifiers(1);
          // Elements with a parent get composition as the association's aggregation kind.
          if (element.getParent() != null) {
            assoc.setAggregationKind("Composited");
	  }
        }
      }
      // Besides the association, the element becomes an attribute of the owner through
      // handleElementDoc; constraints then attach to that attribute when one was created.
      AttributeElement attr = null; 
      if (element.getRef() != null) {
        ElementDecl dec = getRefElement(element);
        if (dec != null) {
          attr = handleElementDoc(dec, classifier, true);
	}
      } else if (element.getName() != null) {
        attr = handleElementDoc(element, classifier, false);
      }
      handleElementConstraints(element, builder, classifier, attr);
    }
  }

  /** handle xs:key, xs:keyref and xs:unique elements */
  private void handleElementConstraints(ElementDecl element, ModelBuilder builder, ClassElement classifier, AttributeElement attr) {
    // Tagged values go on the attribute when one exists, else on the class, while associations
    // always go on the class. Other constraint kinds are ignored, and failures are only traced so
    // the caller carries on.
    ModelElement3 modelElement = attr == null ? classifier : attr;
    try {
      for (Iterator i = element.getIdentityConstraints(); i.hasNext();) {
        Object item = i.next();
        if (item instanceof KeyDecl) {
          handleKeyConstraint((KeyDecl)item, element, classifier, modelElement);
        } else if (item instanceof KeyRefConstraint) {
          handleKeyRefConstraint((KeyRefConstraint) item, element, builder, classifier, modelElement);
        } else if (item instanceof UniqueConstraint) {
          handleUniqueConstraint((UniqueConstraint) item, element, builder, modelElement);
        }
      }
    } catch (Throwable t) {
      ErrorLog.logTrace(t);
    }
  }

  /** handle xs:group */
  private void handleGroupRef(ClassElement classifier, GroupDecl group, ModelBuilder builder) {
    String ref = group.getRef();
    // A blank ref counts as no ref, so the inline content is walked instead; a real ref becomes an
    // aggregation association using the raw ref text.
    if (ref != null && ref.trim().length() > 0) {
      AssociationElement assoc = ModelFactory.getInstance().createAssociation(classifier);
      assoc.setTargetType(ref);
      assoc.setRoleName(ref);
      assoc.setAggregationKind("Aggregation");
    } else {
      // Inline group content is flattened into the owner class by its model kind; other content
      // types add nothing.
      Content content = group.getContent();
      if (content instanceof AllGroup) {
	handleAll(classifier, (AllGroup) content, builder);
      } else if (content instanceof SequenceGroup) {
	handleSequence(classifier, (SequenceGroup) content, builder);
      } else if (content instanceof ChoiceGroup) {
	handleChoice(classifier, (ChoiceGroup) content, builder);
      }
    }
  }

  /** handle xs:sequence */
  private void handleSequence(ClassElement classifier, SequenceGroup sequence, ModelBuilder builder) {
    // Particles are handled in document order; kinds other than element, group, choice and
    // sequence are skipped, and nested sequences and choices recurse into the same class.
    Particle[] particles = sequence.getParticles();
    int size = particles.length;
    for (int i = 0; i < size; i++) {
      if (particles[i] instanceof ElementDecl) {
        handleElementRef(classifier, (ElementDecl)particles[i], builder, true);
      } else if (particles[i] instanceof GroupDecl) {
        handleGroupRef(classifier, (GroupDecl)particles[i], builder);
      } else if (particles[i] instanceof ChoiceGroup) {
        handleChoice(classifier, (ChoiceGroup)particles[i], builder);
      } else if (particles[i] instanceof SequenceGroup) {
        handleSequence(classifier, (SequenceGroup)particles[i], builder);
      }
    }
  }

  /** get ref'd element decl */
  private ElementDecl getRefElement(ElementDecl element) {
    String refName = element.getRef();
    if (refName != null) {
      // Only the prefix bound to the target namespace is stripped: with targetNamespace "tns",
      // "tns:Order" is looked up as "Order", while "other:Order" is looked up unchanged.
      if (targetNamespace != null && targetNamespace.length() > 0
          && refName.startsWith(targetNamespace + ":")) {
        refName = refName.substring((targetNamespace + ":").length());
      }
      return schema.getElementDecl(refName);
    }
    return null;
  }

  /** setOption - to set the argument */
  @Override
  public void setOption(String key, Object value) {
    // The superclass sees every option first; the two known keys need a Boolean value, which is
    // unboxed into the fields read while reversing.
    super.setOption(key, value);
    if ("GETTER_SETTER".equals(key)) {
      getterSetter = ((Boolean) value).booleanValue();
    } else if ("RESTRICTION_AS_ENUM".equals(key)) {
      restrictionAsEnum = ((Boolean) value).booleanValue();
    }
  }

  /** specifies if getter/setter methods of this attribute shall be generated */
  private boolean getterSetter = false;
  /** specifies if restriction facets of this simpleType shall be converted to an enumeration class */
  private boolean restrictionAsEnum = false;

  /** This importer supports multifile. */
  @Override
  public boolean supportsMultiFile() {
    return true;
  }

  /** This importer only takes a single selected file. */
  @Override
  public boolean isSingleFile() {
    return true;
  }

  /** returns whether this importer has the menu. */
  @Override
  public boolean isInMenu() {
    // Whether the importer shows in the menu follows the preference flag for this menu path.
    return PreferenceStore.getInstance().isEnabled("Menu/Tools/Code Engineering/Instant Reverse/XML Schema");
  }

  /** returns the dialog identifier for this importer. */
  @Override
  public String getDialogId() {
    return "instantReverseDialogXmlSchema";
  } 
}
