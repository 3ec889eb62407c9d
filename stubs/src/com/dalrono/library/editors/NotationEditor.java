package com.dalrono.library.editors;

import com.dalrono.library.diagram.editor.DiagramEditor;

/**
 * Stand-in for the maker's notation editor (com.dalrono.library): the text of the notation, and its diagram editor.
 */
public class NotationEditor extends LibraryEditor {

	public DiagramEditor getDiagramEditor() {
		return new DiagramEditor(getFile());
	}
}
