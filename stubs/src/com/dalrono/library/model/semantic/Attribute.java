package com.dalrono.library.model.semantic;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.ecore.EClass;

/**
 * Stand-in for the maker's model class Attribute (com.dalrono.library): the members that the cheat sheet calls.
 */
public class Attribute extends ModelObject {

	Attribute(EClass eClass) {
		super(eClass);
	}

	public void setName(String value) {
		set("name", value);
	}

	public void setTitle(String value) {
		set("title", value);
	}

	public void setDescription(String value) {
		set("description", value);
	}

	public void setDatatype(Datatype value) {
		set("datatype", value);
	}

	public void setChangeable(boolean value) {
		set("changeable", value);
	}

	public void setVisible(boolean value) {
		set("visible", value);
	}
}
