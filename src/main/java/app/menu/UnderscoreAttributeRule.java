/*
 * Reports the first class attribute or navigable association role name that starts with an
 * underscore, a name the message forbids under Oracle. check scans elements in order, first their
 * Attribute children and then their relationship ends. It stores the class name, offending name
 * and element in fields that reportProblem turns into a single report, then returns false.
 */
package app.menu;

import java.awt.Component;
import java.util.Iterator;

public class UnderscoreAttributeRule extends ModelRule {

	public UnderscoreAttributeRule(RuleContext c) {
		super(c);
	}

	@Override
	public boolean check(Component c) {
		MetaObject allClasses[] = model.getElements();
		int classCount = 0;
		if (allClasses != null)
			classCount = allClasses.length;
		for (int i = 0; i < classCount; ++i) {
			// className is set before the scan so reportProblem can name the class that owns the
			// offending name.
			className = allClasses[i].getName();
			Iterator attribs = allClasses[i].childIterator("Attribute");
			while (attribs != null && attribs.hasNext()) {
				MetaObject attrib = (MetaObject) attribs.next();
				// A null attribute is skipped, but an attribute with a null name would throw here.
				if (attrib != null && attrib.getName().startsWith("_")) {
					offendingName = attrib.getName();
					offendingElement = attrib;
					reportProblem();
					return false;
				}
			}
			// Check property end of association
			MetaRelationshipEnd[] ends = ModelUtils.getRelationshipEnds(allClasses[i]);
			for (int j = 0; j < ends.length; ++j) {
				MetaRelationshipEnd end = ends[j];
				// Unnamed ends and ends with navigable 2 are not checked.
				if (end.getName() != null
						&& end.getModelPropertyAsInt("navigable") != 2
						&& end.getName().startsWith("_")) {
					offendingName = end.getName();
					offendingElement = end;
					reportProblem();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * These fields carry data from check to reportProblem and keep their last values between
	 * calls.
	 */
	private String className = "";
	private String offendingName = "";
	private MetaObject offendingElement;

	@Override
	public void reportProblem() {
		ProblemReport report = new ProblemReport();
		report.setSeverity(4);
		report.setMessage("Class " + className + "'s attribute/rolename "
				+ offendingName + " must not start with _ using Oracle.");
		report.setElement(offendingElement);
		ProblemManager.getInstance().addReport(report);
	}

}
