package com.dalrono.library.model.semantic;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * Stand-in for the maker's model class Semantic (com.dalrono.library): the members that the cheat sheet calls.
 */
public class Semantic extends ModelObject {

	Semantic(EClass eClass) {
		super(eClass);
	}

	public void setAbstraction(boolean value) {
		set("abstraction", value);
	}

	public void setTitle(String value) {
		set("title", value);
	}

	public void setDescription(String value) {
		set("description", value);
	}

	public void setEgl(String value) {
		set("egl", value);
	}

	public void setEvl(String value) {
		set("evl", value);
	}

	public EList<Attribute> getFeature() {
		return getList("feature");
	}
}
