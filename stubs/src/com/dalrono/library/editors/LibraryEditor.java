package com.dalrono.library.editors;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * Stand-in for the maker's editors of com.dalrono.library and com.dalrono.schematic, which are not rebuilt: it shows
 * the read-only text of the file that its URIEditorInput names, read again whenever it takes the focus.
 */
public class LibraryEditor extends EditorPart {

	private Text text;

	@Override
	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL);
	}

	@Override
	public void setFocus() {
		try {
			text.setText(Files.readString(getFile()));
		} catch (IOException e) {
			text.setText(e.toString());
		}
		text.setFocus();
	}

	protected Path getFile() {
		return Paths.get(((URIEditorInput) getEditorInput()).getURI().toFileString());
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}
}
