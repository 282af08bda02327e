/*
 * Supplies reorg refactoring queries through a lazily created singleton. Each of the three factory
 * methods ignores its title, cancel flag and id and returns the shared NoOpQuery instance.
 */
package app.menu;

import org.eclipse.jdt.internal.corext.refactoring.reorg.IConfirmQuery;
import org.eclipse.jdt.internal.corext.refactoring.reorg.IReorgQueries;

public class ReorgQueries implements IReorgQueries {
	private static ReorgQueries instance;

	public static ReorgQueries getInstance() {
		if (instance == null) {
			instance = new ReorgQueries();
		}
		return instance;
	}

	public IConfirmQuery createSkipQuery(String queryTitle, int queryID) {
		return NoOpQuery.getInstance();
	}

	public IConfirmQuery createYesNoQuery(String queryTitle, boolean allowCancel, int queryID) {
		return NoOpQuery.getInstance();
	}

	public IConfirmQuery createYesYesToAllNoNoToAllQuery(String queryTitle, boolean allowCancel, int queryID) {
		return NoOpQuery.getInstance();
	}

}
