package com.dalrono.library.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Stand-in for the generated code of the maker's EMF model (com.dalrono.library): the packages and classes are built
 * in code, and the typed members of the model objects go through EMF's reflective eGet and eSet.
 */
public class ModelObject extends DynamicEObjectImpl {

	protected ModelObject(EClass eClass) {
		super(eClass);
	}

	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}

	@SuppressWarnings("unchecked")
	protected <T> EList<T> getList(String feature) {
		return (EList<T>) eGet(eClass().getEStructuralFeature(feature));
	}

	/**
	 * Creates and registers the package whose name is also its prefix, with its factory.
	 */
	public static EPackage createPackage(String name, EFactory factory) {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName(name);
		ePackage.setNsPrefix(name);
		ePackage.setNsURI("http://www.dalrono.com/library/" + name);
		ePackage.setEFactoryInstance(factory);
		EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
		return ePackage;
	}

	/**
	 * Adds a class to the package, with attributes given as pairs of name and type.
	 */
	public static EClass createClass(EPackage ePackage, String name, Object... attributes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		for (int i = 0; i < attributes.length; i += 2) {
			EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
			attribute.setName((String) attributes[i]);
			attribute.setEType((EClassifier) attributes[i + 1]);
			eClass.getEStructuralFeatures().add(attribute);
		}
		ePackage.getEClassifiers().add(eClass);
		return eClass;
	}
}
