package stub;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Stand-in support for the generated EMF packages of the model stand-ins: builds the package's
 * EClasses and EAttributes with EMF's own Ecore API and registers the package by its namespace
 * URI, so that its objects save as XMI and load back.
 */
public abstract class ModelPackage extends EPackageImpl {

	protected ModelPackage(String name, String nsURI) {
		setName(name);
		setNsPrefix(name);
		setNsURI(nsURI);
		setEFactoryInstance(EcoreFactory.eINSTANCE.createEFactory());
		EPackage.Registry.INSTANCE.put(nsURI, this);
	}

	/**
	 * Adds a class. Each name that follows is an attribute of the last type before it (EString
	 * first), or a containment reference where that type is an EClass.
	 */
	protected EClass eClass(String name, EClass superType, Object... features) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		if (superType != null) {
			eClass.getESuperTypes().add(superType);
		}
		EClassifier type = EcorePackage.Literals.ESTRING;
		for (Object feature : features) {
			if (feature instanceof EClassifier) {
				type = (EClassifier) feature;
				continue;
			}
			EStructuralFeature structuralFeature;
			if (type instanceof EClass) {
				EReference reference = EcoreFactory.eINSTANCE.createEReference();
				reference.setContainment(true);
				structuralFeature = reference;
			} else {
				structuralFeature = EcoreFactory.eINSTANCE.createEAttribute();
			}
			structuralFeature.setName((String) feature);
			structuralFeature.setEType(type);
			eClass.getEStructuralFeatures().add(structuralFeature);
		}
		getEClassifiers().add(eClass);
		return eClass;
	}

	protected static EAttribute attribute(EClass eClass, String name) {
		return (EAttribute) eClass.getEStructuralFeature(name);
	}
}
