/*
 * Runs seven entity-level model rules as one set, all sharing the set's RuleContext. getRules
 * creates new instances on every call. checkAll runs them in order and returns false if any fails,
 * without stopping early. It rethrows ReverseEngineException to end the pass and logs any other
 * exception.
 */
package app.menu;

import java.awt.Component;

public class EntityRuleSet
	extends RuleSet
{
	protected final RuleContext context;
	@Override
	public ModelRule[] getRules()
	{
		TableMappingRule tableMappingRule = new TableMappingRule(context);
		EntityKeyRule entityKeyRule = new EntityKeyRule(context);
		EntityNameRule entityNameRule = new EntityNameRule(context);
		EntityColumnRule entityColumnRule = new EntityColumnRule(context);
		RedundantRolenameRule redundantRolenames = new RedundantRolenameRule(context);
		GeneratedValueRule generatedKeys = new GeneratedValueRule(context);
		SimpleInheritRootRule simpleInheritRoots = new SimpleInheritRootRule(context);
		// Array position decides when each rule runs in checkAll.
		ModelRule[] arrModelRule = { tableMappingRule, entityKeyRule, entityNameRule, entityColumnRule, redundantRolenames, generatedKeys, simpleInheritRoots };
		return arrModelRule;
	}
	@Override
	public void initialize()
	{
	}
	public EntityRuleSet(RuleContext context)
	{
		super(context);
		this.context = context;
	}
	@Override
	public RuleContext getContext() 
	{
		return context;
	}
	@Override
	public boolean checkAll(Component c) throws ReverseEngineException
	{
		ModelRule[] rules = getRules();
		int nRules = 0;
		if (rules != null)	nRules = rules.length;
		boolean result = true;
		for (int i = 0; i < nRules; i++)
			try {
				// A failing rule only clears result, so the remaining rules are still checked.
				if (!rules[i].check(c)) result = false;
			} catch (ReverseEngineException e) {
				throw e;
			} catch (Exception ex) {
				ErrorLog.log(ex);
			}
		return result;
	}

}
