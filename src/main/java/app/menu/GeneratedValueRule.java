/*
 * Finds the first generated database column that breaks one of two rules: a version column
 * generated on insert, or a generated column with no default value. check follows each model
 * element's reference to its target and scans that target's DBColumn children. It records the
 * column, names and problem kind in fields, then calls reportProblem, which builds the matching
 * message and clears the column field.
 */
package app.menu;

import java.awt.Component;
import java.util.Iterator;

public class GeneratedValueRule extends ModelRule {
	public static final int KIND_GENERATED_INSERT = 0;
	public static final int KIND_MISSING_DEFAULT = 1;
	/**
	 * problemKind selects between the two messages in reportProblem.
	 */
	private int problemKind;
	private String columnName;
	private String tableName;
	private MetaObject column;
	public GeneratedValueRule(RuleContext rules) {
		super(rules);
	}
	@Override
	public void reportProblem() {
		ProblemReport report = new ProblemReport();
		report.setSeverity(4);
		if(problemKind == KIND_MISSING_DEFAULT) {
			report.setMessage((("Column \"" + columnName) + "\" in table \"") + tableName +
					"\" must define default value because the generated property was set.");
		}
		else {
			report.setMessage((("Version column \"" + columnName) + "\" in table \"") + tableName +
					"\" cannot define generated as insert.");
		}
		report.setElement(column);
		// Clearing column after the report is built stops a later report from reusing a stale
		// element.
		column = null;
		ProblemManager.getInstance().addReport(report);
	}
	@Override
	public boolean check(Component c) throws Exception {
		MetaObject objs[] = model.getElements();
		if(objs != null) {
			for(int j = objs.length - 1; j >= 0; j--)
				if(objs[j] instanceof ModelElement) {
					ModelElementRef ref = ((ModelElement)objs[j]).getRef();
					if(ref != null) {
						MetaObject obj = ref.getTarget();
						if(obj != null) {
							Iterator cols = obj.childIterator("DBColumn");
							if(cols != null) {
								for(; cols.hasNext();) {
									DbColumn col = (DbColumn)cols.next();
									boolean isVersion = false;
									// Only a column whose parent is a DbTable can be that table's
									// version column.
									if(col.getParent() instanceof DbTable)
										isVersion = ((DbTable)col.getParent()).getVersionColumn() == col;
									int state = col.getGenerated();
									// A generated state of 0 means the column is not generated and
									// is never reported.
									if(state != 0) {
										columnName = col.getName();
										tableName = col.getParent().getName();
										column = col;
										// The version case is tested first, so a version column
										// with state 3 is reported even if it has a default. Any
										// other generated column with a non-blank default is
										// skipped.
										if(isVersion && state == 3)
											problemKind = KIND_GENERATED_INSERT;
										else
										if(col.getDefaultValue() == null || col.getDefaultValue().trim().equals(""))
											problemKind = KIND_MISSING_DEFAULT;
										else
											continue;
										reportProblem();
										// Only the first offending column is reported per check.
										return false;
									}
								}

							}
						}
					}
				}
		}
		return true;
	}
}
