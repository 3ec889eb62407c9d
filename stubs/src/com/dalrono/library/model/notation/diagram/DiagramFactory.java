package com.dalrono.library.model.notation.diagram;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Stand-in for the maker's factory of the diagram model (com.dalrono.library), which also builds its package.
 */
public class DiagramFactory extends EFactoryImpl {

	public static final DiagramFactory eINSTANCE = new DiagramFactory();

	private final EClass diagram = ModelObject.createClass(ModelObject.createPackage("diagram", this), "Diagram");

	@Override
	public EObject create(EClass eClass) {
		return new Diagram(eClass);
	}

	public Diagram createDiagram() {
		return (Diagram) create(diagram);
	}
}
