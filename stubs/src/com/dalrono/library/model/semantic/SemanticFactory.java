package com.dalrono.library.model.semantic;

import com.dalrono.library.model.ModelObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import static org.eclipse.emf.ecore.EcorePackage.Literals.EBOOLEAN;
import static org.eclipse.emf.ecore.EcorePackage.Literals.ESTRING;

/**
 * Stand-in for the maker's factory of the semantic model (com.dalrono.library), which also builds its package.
 */
public class SemanticFactory extends EFactoryImpl {

	public static final SemanticFactory eINSTANCE = new SemanticFactory();

	private final EClass semantic;
	private final EClass attribute;

	private SemanticFactory() {
		EPackage ePackage = ModelObject.createPackage("semantic", this);
		EDataType datatype = EcoreFactory.eINSTANCE.createEDataType();
		datatype.setName("Datatype");
		datatype.setInstanceClass(Datatype.class);
		ePackage.getEClassifiers().add(datatype);
		attribute = ModelObject.createClass(ePackage, "Attribute", "name", ESTRING, "title", ESTRING,
				"description", ESTRING, "datatype", datatype, "changeable", EBOOLEAN, "visible", EBOOLEAN);
		semantic = ModelObject.createClass(ePackage, "Semantic", "abstraction", EBOOLEAN, "title", ESTRING,
				"description", ESTRING, "egl", ESTRING, "evl", ESTRING);
		EReference feature = EcoreFactory.eINSTANCE.createEReference();
		feature.setName("feature");
		feature.setEType(attribute);
		feature.setContainment(true);
		feature.setUpperBound(EReference.UNBOUNDED_MULTIPLICITY);
		semantic.getEStructuralFeatures().add(feature);
	}

	@Override
	public EObject create(EClass eClass) {
		return eClass == semantic ? new Semantic(eClass) : new Attribute(eClass);
	}

	public Semantic createSemantic() {
		return (Semantic) create(semantic);
	}

	public Attribute createAttribute() {
		return (Attribute) create(attribute);
	}
}
