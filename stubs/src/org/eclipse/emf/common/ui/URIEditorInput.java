package org.eclipse.emf.common.ui;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Stand-in for EMF's org.eclipse.emf.common.ui.URIEditorInput, which Maven Central does not serve: the input of an
 * editor for a URI, equal to another when their URIs are equal.
 */
public class URIEditorInput extends PlatformObject implements IEditorInput {

	private final URI uri;

	public URIEditorInput(URI uri) {
		this.uri = uri;
	}

	public URI getURI() {
		return uri;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return uri.lastSegment();
	}

	/**
	 * EMF's URIEditorInput returns itself here; this stub gives null.
	 */
	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return uri.toString();
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof URIEditorInput && uri.equals(((URIEditorInput) object).uri);
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}
}
