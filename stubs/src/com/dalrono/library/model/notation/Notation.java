package com.dalrono.library.model.notation;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Stand-in for the maker's model class Notation (com.dalrono.library): the members that the cheat sheet calls.
 */
public class Notation extends ModelObject {

	Notation(EClass eClass) {
		super(eClass);
	}

	public void setTitle(String value) {
		set("title", value);
	}

	public void setTooltip(String value) {
		set("tooltip", value);
	}

	public void setHint(String value) {
		set("hint", value);
	}

	public void setDiagram(String value) {
		set("diagram", value);
	}

	public EList<String> getSemantic() {
		return getList("semantic");
	}
}
