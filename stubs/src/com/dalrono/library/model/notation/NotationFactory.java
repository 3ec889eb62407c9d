package com.dalrono.library.model.notation;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import static org.eclipse.emf.ecore.EcorePackage.Literals.ESTRING;

/**
 * Stand-in for the maker's factory of the notation model (com.dalrono.library), which also builds its package.
 */
public class NotationFactory extends EFactoryImpl {

	public static final NotationFactory eINSTANCE = new NotationFactory();

	private final EClass notation = ModelObject.createClass(ModelObject.createPackage("notation", this), "Notation",
			"title", ESTRING, "tooltip", ESTRING, "hint", ESTRING, "diagram", ESTRING, "semantic", ESTRING);

	private NotationFactory() {
		notation.getEStructuralFeature("semantic").setUpperBound(ETypedElement.UNBOUNDED_MULTIPLICITY);
	}

	@Override
	public EObject create(EClass eClass) {
		return new Notation(eClass);
	}

	public Notation createNotation() {
		return (Notation) create(notation);
	}
}
