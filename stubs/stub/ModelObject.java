package stub;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Stand-in support for the generated EMF classes of the model stand-ins: an object of a class that
 * a ModelPackage builds, holding each value in its EMF feature.
 */
public abstract class ModelObject extends DynamicEObjectImpl {

	protected ModelObject(EClass eClass) {
		super(eClass);
	}

	protected void set(String featureName, Object value) {
		eSet(eClass().getEStructuralFeature(featureName), value);
	}
}
