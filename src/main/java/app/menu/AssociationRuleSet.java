/*
 * Runs nine association-level model rules as one set. getRules builds fresh rule instances on
 * every call. Each gets the set's RuleContext, and two of them also get the ModelContent. checkAll
 * runs them in array order and does not stop at a failing rule. It rethrows
 * ReverseEngineException, logs any other exception and returns false if any rule reported failure.
 */
package app.menu;

import java.awt.Component;

public class AssociationRuleSet
	extends RuleSet
{
	protected final RuleContext context;
	private final ModelContent model;

	@Override
	public ModelRule[] getRules()
	{
		CheckTablesRule checkTables = new CheckTablesRule(context);
		SameAssociationRule tochecksameAssoc = new SameAssociationRule(context);
		FixRoleTypesRule fixRoleTypes = new FixRoleTypesRule(context);
		ComboBoxInPropertyRule comboBoxInPropertyRule = new ComboBoxInPropertyRule(context);
		ForeignKeyPrimaryKeyRule foreignKeyPrimaryKeyRule = new ForeignKeyPrimaryKeyRule(context);
		AssociationEndRule associationEndRule = new AssociationEndRule(context);
		AggregateDependencyRule aggregateDependency = new AggregateDependencyRule(context, model);
		StrangeAssociationRule strangeAssoc = new StrangeAssociationRule(context);
		OneToOneRule oneToOne = new OneToOneRule(context, model);		
		// The array order is the order in which checkAll runs the rules and they report.
		ModelRule[] arrModelRule = { checkTables, tochecksameAssoc, fixRoleTypes, comboBoxInPropertyRule, foreignKeyPrimaryKeyRule, associationEndRule, aggregateDependency, 
			strangeAssoc, oneToOne};
		
		return arrModelRule;
	}
	@Override
	public void initialize()
	{
	}
	public AssociationRuleSet(RuleContext context, ModelContent model)
	{
		super(context);
		this.context = context;
		this.model = model;
	}
	@Override
	public RuleContext getContext() {
		return context;
	}
	@Override
	public boolean checkAll(Component c) throws ReverseEngineException
	{
		// A null array from getRules leaves nRules at 0, so the result is true.
		ModelRule[] rules = getRules();
		int nRules = 0;
		if (rules != null)	nRules = rules.length;
		boolean result = true;
		for (int i = 0; i < nRules; i++)
			try {
				// A false result is only recorded, so the rules after it still run.
				if (!rules[i].check(c)) result = false;
			} catch (ReverseEngineException e) {
				throw e;
			} catch (Exception ex) {
				// Other exceptions are only logged and leave result unchanged, so a rule that
				// throws counts as passing.
				ErrorLog.log(ex);
			}
		return result;
	}

}
