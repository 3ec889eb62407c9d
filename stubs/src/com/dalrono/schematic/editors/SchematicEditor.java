package com.dalrono.schematic.editors;

import com.dalrono.library.editors.LibraryEditor;

/**
 * Stand-in for the maker's schematic editor (com.dalrono.schematic): it shows the text of the schematic.
 */
public class SchematicEditor extends LibraryEditor {

	public static final String ID = "com.dalrono.schematic.editors.SchematicEditor";
}
