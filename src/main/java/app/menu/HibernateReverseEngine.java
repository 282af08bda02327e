package app.menu;

import java.io.File;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Hibernate instant reverse engine. This is an instant reverse engine for
 * Hibernate XML mapping files.
 */
public class HibernateReverseEngine extends FileImporter {
	private String failureReason = "Unknow reason";
	private ModelFactory registry; // The model factory.
	private int unnamedCounter = 0; // The counter for unnamed items.
	private ModelBuilder modelBuilder; // The model builder.
	private Vector pendingEntries = new Vector(); // The pending associations, 8 entries each.

	public HibernateReverseEngine() {
		addFileType(new String[] { "hbm.xml", "HBM.XML" }, "Hibernate Mapping XML"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public String getName() {
		return "Hibernate";
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public boolean isEnabledByDefault() {
		return true;
	}

	@Override
	public String getDisabledMessage() {
		return "The hibernate instant reverse engine is disabled";
	}

	/**
	 * Logs information.
	 * 
	 * @param s info.
	 */
	private void logInfo(String s) {
		ErrorLog.info("Hibernate Instant Reverse Engine: " + s); //$NON-NLS-1$
	}

	private void collectMappingFiles(File file, Vector files) {
		if (file.isDirectory()) {
			File[] fs = file.listFiles();
			for (int i = 0; i < fs.length; i++) {
				collectMappingFiles(fs[i], files);
			}
		} else {
			if (file.getName().toLowerCase().endsWith(".hbm.xml")) { //$NON-NLS-1$
				files.add(file);
			}
		}
	}

	/**
	 * Reverses the XML mapping files given.
	 * 
	 * @param file the file or the root folder that contains XML mapping files.
	 * @return the IR XMI document.
	 */
	@Override
	public XmlDocument reverse(File file) {
		modelBuilder = new ModelBuilder(); // Create the model builder.
		modelBuilder.resetRoot();
		registry = ModelFactory.getInstance(); // Get the factory.
		pendingEntries.clear();
		boolean ok = true; // Whether all files were parsed.

		// Parse mapping files.
		if (file.isFile()) {
			// With &=, one failing file makes the whole result null, yet the remaining files are
			// still parsed.
			ok &= parseMappingFile(file);
		} else {
			Vector files = new Vector();
			collectMappingFiles(file, files);
			for (int i = 0; i < files.size(); i++) {
				ok &= parseMappingFile((File) files.get(i));
			}
		}

		// Resolve pending associations.
		for (int i = 0; i < pendingEntries.size(); i += 8) {
			String from = pendingEntries.get(i).toString();
			String name = pendingEntries.get(i + 1).toString();
			String to = pendingEntries.get(i + 2).toString();
			String cnt = pendingEntries.get(i + 3).toString();
			String agg = (String) pendingEntries.get(i + 4);
			boolean biDirection = ((Boolean) pendingEntries.get(i + 5)).booleanValue();
			String reverseRoleName = pendingEntries.get(i + 6).toString();
			String reverseCount = pendingEntries.get(i + 7).toString();
			// The source end is turned back into a class here, while the target stays a qualified
			// name string.
			addAssociation(resolveClass(from), name, cnt, to, biDirection, reverseRoleName, reverseCount, agg);
		}

		// Return the document.
		if (ok) {
			return modelBuilder.toIRModel();
		} else {
			return null;
		}
	}

	/**
	 * Parses a hibernate mapping file.
	 * 
	 * @param file the mapping file.
	 * @return true if no error.
	 */
	private boolean parseMappingFile(File file) {
		XmlDocument doc = new XmlDocument();
		doc.setValidating(true);
		XmlElement root = doc.parse(file).getRoot();
		String nhibernateUri = root.getAttribute("xmlns"); //$NON-NLS-1$
		// A root whose default namespace begins with the NHibernate URN is rejected, and this file
		// adds no classes.
		if (nhibernateUri != null && nhibernateUri.startsWith("urn:nhibernate-mapping")) { //$NON-NLS-1$
			failureReason = "This feature currently do not support nhibernate."; //$NON-NLS-1$
			return false;
		}

		// Create package.
		String pkgName = root.getAttribute("package", (String) null); //$NON-NLS-1$
		ModelPackage pkg;
		// Without a package attribute, the file's classes go straight into the root package.
		if (pkgName == null) {
			pkg = modelBuilder.getRoot();
		} else {
			pkg = resolvePackage(pkgName);
		}

		// Create classes.
		for (Iterator itor = root.getChildren("class"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement classNode = (XmlElement) itor.next();
			// One counter serves all files, subclasses and components, so generated names stay
			// distinct within a run: UnNamedClass1, UnNamedClass2, and so on.
			String className = classNode.getAttribute("name", "UnNamedClass" + ++unnamedCounter); //$NON-NLS-1$ //$NON-NLS-2$
			buildClass(pkg, classNode, className, null);
		}

		doc.close();
		return true;
	}

	/**
	 * Create sub packages.
	 * 
	 * @param name the dotted package name.
	 * @return the sub package.
	 */
	private ModelPackage resolvePackage(String name) {
		// For "a.b.c" this finds or creates "a", then "a.b", then "a.b.c", and returns the
		// innermost. A name made only of dots returns null.
		StringTokenizer tk = new StringTokenizer(name, "."); //$NON-NLS-1$
		String fullName = ""; //$NON-NLS-1$
		ModelPackage pkg = null;
		while (tk.hasMoreTokens()) {
			name = tk.nextToken();
			pkg = modelBuilder.findOrCreatePackage(fullName + name);
			fullName = fullName + name + "."; //$NON-NLS-1$
		}
		return pkg;
	}

	/**
	 * Builds a class.
	 * 
	 * @param pkg the parent package.
	 * @param classNode the class node.
	 * @param className the class name.
	 * @param extend the super class name, or null.
	 * @return the class built.
	 */
	private ClassElement buildClass(ModelPackage pkg, XmlElement classNode, String className, String extend) {
		// Create the class, resolving a qualified name against the package.
		ClassElement clazz = null;
		// A dotted name is placed under the current package. With package "com.x" and name
		// "model.Order", the class becomes "Order" in "com.x.model".
		if (className.indexOf(".") != -1) { //$NON-NLS-1$
			String pkgName = className.substring(0, className.lastIndexOf(".")); //$NON-NLS-1$
			clazz = registry.createClass(resolvePackage(pkg.getQualifiedName() + "." + pkgName)); //$NON-NLS-1$
			className = className.substring(className.lastIndexOf(".") + 1); //$NON-NLS-1$
		} else {
			clazz = registry.createClass(pkg);
		}
		clazz.setName(className);

		// Build subclasses.
		for (Iterator itor = classNode.getChildren("subclass"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement n = (XmlElement) itor.next();
			String name = n.getAttribute("name", "UnNamedClass" + ++unnamedCounter); //$NON-NLS-1$ //$NON-NLS-2$
			// A subclass lands in the same package and gets the parent's short, unqualified name
			// as its super class name.
			buildClass(pkg, n, name, className);
		}

		// Build components.
		for (Iterator itor = classNode.getChildren("component"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement n = (XmlElement) itor.next();
			String name = n.getAttribute("class", "UnNamedClass" + ++unnamedCounter); //$NON-NLS-1$ //$NON-NLS-2$
			buildClass(pkg, n, name, null);
			// A component becomes its own class and is linked at once, not queued, by a composited
			// association with multiplicity "1", an empty role and the raw class attribute as its
			// target.
			addAssociation(clazz, "", "1", name, false, "", "", "Composited"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// Extend.
		if (extend != null) {
			clazz.addSuperClassByName(extend);
		}

		// Add ID attribute.
		for (Iterator itor = classNode.getChildren("id"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement idNode = (XmlElement) itor.next();
			addProperty(clazz, idNode);
			break;
		}

		// Add attributes.
		for (Iterator itor = classNode.getChildren("property"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement propertyNode = (XmlElement) itor.next();
			addProperty(clazz, propertyNode);
		}

		// Create associations.
		addAssociations(clazz, classNode);

		// Create associations for collections.
		for (Iterator itor = classNode.getChildren("set"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement collectionElement = (XmlElement) itor.next();
			addAssociations(clazz, collectionElement);
		}
		for (Iterator itor = classNode.getChildren("list"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement collectionElement = (XmlElement) itor.next();
			addAssociations(clazz, collectionElement);
		}
		for (Iterator itor = classNode.getChildren("bag"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement collectionElement = (XmlElement) itor.next();
			addAssociations(clazz, collectionElement);
		}
		for (Iterator itor = classNode.getChildren("array"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement collectionElement = (XmlElement) itor.next();
			addAssociations(clazz, collectionElement);
		}
		for (Iterator itor = classNode.getChildren("primitive-array"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement collectionElement = (XmlElement) itor.next();
			addAssociations(clazz, collectionElement);
		}

		// Return the class built.
		clazz.setModifiers(1);
		return clazz;
	}

	/**
	 * Adds associations.
	 * 
	 * @param clazz the class.
	 * @param associationNode the node.
	 */
	private void addAssociations(ClassElement clazz, XmlElement associationNode) {
		// If composition.
		Iterator oneToOne = associationNode.getChildren("one-to-one"); //$NON-NLS-1$
		// Only an explicit lazy="true" on the containing element makes its associations
		// "Composited"; otherwise they are "None".
		String aggregation = "None"; //$NON-NLS-1$
		boolean oneToOneIsLazy = false;
		if (associationNode.getAttribute("lazy") != null) { //$NON-NLS-1$
			oneToOneIsLazy = associationNode.getBooleanAttribute("lazy"); //$NON-NLS-1$
			aggregation = oneToOneIsLazy ? "Composited" : "None"; //$NON-NLS-1$ //$NON-NLS-2$
		}

		// If multiplicity.
		String count = "1"; //$NON-NLS-1$
		if (associationNode.getAttribute("inverse") != null && associationNode.getBooleanAttribute("inverse")) { //$NON-NLS-1$ //$NON-NLS-2$
			count = "1"; //$NON-NLS-1$
		}

		// One_to_one.
		while (oneToOne.hasNext()) {
			XmlElement n = (XmlElement) oneToOne.next();
			// With no name of its own, the role name falls back to the containing element's name,
			// such as a set's name.
			String roleName = n.getAttribute("name", associationNode.getStringAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
			// Composited associations are queued with an empty role name.
			roleName = aggregation.equals("Composited") ? "" : roleName; //$NON-NLS-1$ //$NON-NLS-2$
			queueRelation(clazz.getQualifiedName(), roleName, count, n.getStringAttribute("class"), aggregation); //$NON-NLS-1$
		}

		// One_to_many.
		for (Iterator itor = associationNode.getChildren("one-to-many"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement n = (XmlElement) itor.next();
			String roleName = n.getAttribute("name", associationNode.getStringAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
			roleName = aggregation.equals("Composited") ? "" : roleName; //$NON-NLS-1$ //$NON-NLS-2$
			// One-to-many ends always get the multiplicity "0..*".
			queueRelation(clazz.getQualifiedName(), roleName, "0..*", n.getStringAttribute("class"), aggregation); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Many_to_one.
		for (Iterator itor = associationNode.getChildren("many-to-one"); itor.hasNext();) { //$NON-NLS-1$
			XmlElement n = (XmlElement) itor.next();
			String roleName = n.getAttribute("name", associationNode.getStringAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
			roleName = aggregation.equals("Composited") ? "" : roleName; //$NON-NLS-1$ //$NON-NLS-2$
			queueRelation(clazz.getQualifiedName(), roleName, "1", n.getStringAttribute("class"), aggregation); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Adds an association.
	 * 
	 * @param from the left class.
	 * @param name the role name.
	 * @param cnt the multiplicity.
	 * @param to the target class.
	 * @param biDirection if the association is bi-directional.
	 * @param reverseRoleName the reverse role name.
	 * @param reverseCount the reverse multiplicity.
	 * @param aggregation the aggregation.
	 */
	private void addAssociation(ClassElement from, String name, String cnt, String to, boolean biDirection, String reverseRoleName, String reverseCount, String aggregation) {
		// Create the association.
		AssociationElement aa = registry.createAssociation(from);
		aa.setRoleName(name);
		aa.setMultiplicity(cnt);
		aa.setTarget(to);
		aa.setAggregation(aggregation);
		if (biDirection) {
			// The reverse end needs the target class to exist, so this runs only through the
			// deferred queue.
			AssociationElement ab = registry.createAssociation(resolveClass(to));
			ab.setRoleName(reverseRoleName);
			ab.setMultiplicity(reverseCount);
			ab.setTarget(from.getQualifiedName());
			ab.setAggregation(aggregation);
		}
	}

	/**
	 * Queues a pending relation generation.
	 * 
	 * @param from the left.
	 * @param name the role name.
	 * @param cnt the multiplicity.
	 * @param to the reverse.
	 * @param aggregation the aggregation.
	 */
	private void queueRelation(String from, String name, String cnt, String to, String aggregation) {
		// One-directional: the reverse role and multiplicity are left empty.
		queueRelationDetail(from, name, cnt, to, false, "", "", aggregation); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Queues a pending relation generation.
	 * 
	 * @param from the left.
	 * @param name the role name.
	 * @param cnt the multiplicity.
	 * @param to the reverse.
	 * @param biDirection if the association is bi-direction.
	 * @param reverseRoleName the reverse role name.
	 * @param reverseCount the reverse multiplicity.
	 * @param aggregation the aggregation.
	 */
	private void queueRelationDetail(String from, String name, String cnt, String to, boolean biDirection, String reverseRoleName, String reverseCount, String aggregation) {
		// The target is stored before the multiplicity, unlike the parameter order; reverse()
		// reads slot 2 as target and slot 3 as count.
		pendingEntries.add(from);
		pendingEntries.add(name);
		pendingEntries.add(to);
		pendingEntries.add(cnt);
		pendingEntries.add(aggregation);
		pendingEntries.add(new Boolean(biDirection));
		pendingEntries.add(reverseRoleName);
		pendingEntries.add(reverseCount);
	}

	/**
	 * Resolves a class by its qualified name.
	 * 
	 * @param qName the qualified name.
	 * @return the result.
	 */
	private ClassElement resolveClass(String qName) {
		// For "a.b.C" this walks root, then a, then b, and looks up "C" there. Every token but the
		// last is a sub-package name.
		ModelPackage pkg = modelBuilder.getRoot();
		StringTokenizer tk = new StringTokenizer(qName, "."); //$NON-NLS-1$
		int n = tk.countTokens();
		for (int i = 0; i < n - 1; i++) {
			pkg = pkg.getSubPackage(tk.nextToken());
		}
		return pkg.findClass(tk.nextToken());
	}

	/** Mapping xmlTypeNames. */
	public final static String[] xmlTypeNames = { "timestamp", "calendar" };

	/** Mapping javaTypeNames. */
	public final static String[] javaTypeNames = { "Date", "Calendar" };

	/**
	 * Adds a property to a class.
	 * 
	 * @param clazz the class.
	 * @param propertyNode the property node.
	 * @return the attribute added.
	 */
	private AttributeElement addProperty(ClassElement clazz, XmlElement propertyNode) {
		AttributeElement attr = registry.createAttribute(clazz);
		String propertyName = propertyNode.getStringAttribute("name"); //$NON-NLS-1$
		String typeName = propertyNode.getStringAttribute("type"); //$NON-NLS-1$

		// Types with no match are kept exactly as written in the mapping.
		for (int i = 0; i < xmlTypeNames.length; i++) {
			if (xmlTypeNames[i].equals(typeName)) {
				typeName = javaTypeNames[i];
				break;
			}
		}

		attr.setName(propertyName);
		attr.setType(typeName);
		return attr;
	}

	@Override
	public String getErrorMessage() {
		return failureReason;
	}

	/**
	 * Main function for testing.
	 * 
	 * @param args arguments
	 */
	public static void main(String[] args) {
		XmlDocument doc = (new HibernateReverseEngine()).reverse(new File("D:/temp/hibernate-mapping.hbm.xml")); //$NON-NLS-1$
		System.out.println(doc.getOutput());
	}

	@Override
	public boolean isInMenu() {
		// Menu visibility follows this preference key rather than isAvailable.
		return PreferenceStore.getInstance().isEnabled("Menu/Tools/Code Engineering/Instant Reverse/Hibernate"); //$NON-NLS-1$
	}
	
	@Override
	public String getDialogName() {
		return "instantReverseDialogHibernate"; //$NON-NLS-1$
	}
}
