package org.eclipse.gef.ui.actions;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IAction;

/**
 * Stand-in for GEF's org.eclipse.gef.ui.actions.ActionRegistry, which Maven Central does not serve: actions by id.
 */
public class ActionRegistry {

	private final Map<String, IAction> actions = new HashMap<>();

	public void registerAction(IAction action) {
		actions.put(action.getId(), action);
	}

	public IAction getAction(String id) {
		return actions.get(id);
	}
}
