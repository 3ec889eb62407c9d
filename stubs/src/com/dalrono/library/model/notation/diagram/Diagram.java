package com.dalrono.library.model.notation.diagram;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.ecore.EClass;

/**
 * Stand-in for the maker's model class Diagram (com.dalrono.library): the cheat sheet saves it empty.
 */
public class Diagram extends ModelObject {

	Diagram(EClass eClass) {
		super(eClass);
	}
}
