/*
 * Runs CreateResourceAction steps in the order that @Order fixes, and each test builds on the
 * files that earlier tests wrote, so a test run alone or out of order fails. After each step it
 * reads the files back from the install location, checks their text, and checks which editor is
 * active and on which file. The last tests check that rerunning steps leaves the files and the
 * drawers preference unchanged. They also check that an unknown parameter, an array of nulls or a
 * null array logs nothing and changes nothing.
 */
package com.dalrono.cheatsheet.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrono.cheatsheet.i10n.Messages;
import com.dalrono.common.CommonPlugin;
import com.dalrono.common.util.DirUtil;
import com.dalrono.schematic.editors.SchematicEditor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * CreateResourceAction run as the cheat sheet runs it, in the running workbench, one step after the other.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CreateResourceActionTest {

	/**
	 * These paths are resolved against the running Eclipse's install location when the class
	 * loads, so the steps write into that directory.
	 */
	private static final Path TRANSFORMERS = Paths.get(DirUtil.getInstallResolvedPath("model/tools/transformers"));
	private static final Path SEMANTIC = TRANSFORMERS.resolve("NonIdealTransformer.csem");
	private static final Path NOTATION = TRANSFORMERS.resolve("NonIdealTransformer.cnot");
	private static final Path DIAGRAM = TRANSFORMERS.resolve("NonIdealTransformer.cdgm");
	private static final Path SCHEMATIC = Paths.get(DirUtil.getInstallResolvedPath("examples/voltage_divider.sch"));
	/**
	 * The netlist is the .cir file beside the schematic, with the same base name.
	 */
	private static final Path NETLIST = SCHEMATIC.resolveSibling("voltage_divider.cir");
	private static final String DRAWERS = "com.dalrono.preference.library_drawers";

	private static void run(String... params) {
		// The parameters go in as the array that the cheat sheet would pass, and null is passed as
		// the second argument of run.
		new CreateResourceAction().run(params, null);
	}

	private static String read(Path file) throws IOException {
		return Files.readString(file);
	}

	private static String drawers() {
		return CommonPlugin.getDefault().getPreferenceStore().getString(DRAWERS);
	}

	/**
	 * URIEditorInput equality compares URIs, so the file URI built here must match the one the
	 * action opened exactly.
	 */
	private static void assertOpened(String editorId, Path file) {
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		assertEquals(editorId, editor.getEditorSite().getId());
		assertEquals(new URIEditorInput(URI.createFileURI(file.toString())), editor.getEditorInput());
	}

	@Test
	@Order(1)
	void semantic() throws IOException {
		run("semantic");
		String semantic = read(SEMANTIC);
		assertTrue(semantic.contains("<semantic:Semantic"), semantic);
		assertTrue(semantic.contains("title=\"Non-ideal Transformer\" description=\"Non-ideal Transformer\""
				+ " egl=\"NonIdealTransformer.egl\" evl=\"NonIdealTransformer.evl\""), semantic);
		assertTrue(semantic.contains("<feature name=\"name\" title=\"Name\""), semantic);
		// Reading both files checks that each exists, since readString throws if one is missing.
		// Comparing their joined text to the empty string checks that both are empty.
		assertEquals("", read(TRANSFORMERS.resolve("NonIdealTransformer.egl")) + read(TRANSFORMERS.resolve("NonIdealTransformer.evl")));
		assertOpened("com.dalrono.library.editor.SemanticEditorID", SEMANTIC);
	}

	@Test
	@Order(2)
	void logsANotationStepWhoseFileIsMissing() {
		// This runs before the notation exists, so the step must log
		// Messages.CreateResourceMessage instead of throwing. Any second logged message would
		// break the equality.
		assertEquals(Messages.CreateResourceMessage, LogRecorder.logged(() -> run("notation_set_path")));
	}

	@Test
	@Order(3)
	void notation() throws IOException {
		run("notation");
		String notation = read(NOTATION);
		assertTrue(notation.contains("<notation:Notation"), notation);
		assertTrue(notation.contains("title=\"Non-ideal Transformer\" tooltip=\"Non-ideal Transformer\" hint=\"non-ideal-xfmr\""
				+ " diagram=\"NonIdealTransformer.cdgm\""), notation);
		assertTrue(notation.contains(">NonIdealTransformer.csem<"), notation);
		String diagram = read(DIAGRAM);
		// (?s) lets .* span lines. The pattern requires a single self-closing diagram element with
		// only whitespace after it, so no symbol is present yet.
		assertTrue(diagram.matches("(?s).*<diagram:Diagram [^>]*/>\\s*"), diagram);
		assertOpened("com.dalrono.library.editor.NotationEditorID", NOTATION);
	}

	@Test
	@Order(4)
	void notationSymbol() throws IOException {
		run("notation_symbol");
		String diagram = read(DIAGRAM);
		// The symbol text must come right after a newline and just before the closing tag, so the
		// self-closing element has become an open and close pair.
		assertTrue(diagram.endsWith(">\n" + CreateResourceAction.NOT_SYM_TEXT + "</diagram:Diagram>"), diagram);
		assertOpened("com.dalrono.library.editor.NotationEditorID", NOTATION);
	}

	@Test
	@Order(5)
	void notationTerminals() throws IOException {
		run("notation_terminals");
		// The terminal text must follow the symbol text directly, so this relies on
		// notation_symbol having run first.
		assertTrue(read(DIAGRAM).endsWith(CreateResourceAction.NOT_SYM_TEXT + CreateResourceAction.NOT_TERM_TEXT + "</diagram:Diagram>"));
		assertOpened("com.dalrono.library.editor.NotationEditorID", NOTATION);
	}

	@Test
	@Order(6)
	void notationSetPath() throws IOException {
		run("notation_set_path");
		// Besides the value, this fixes where the written path attribute sits: directly before
		// diagram.
		assertTrue(read(NOTATION).contains(" path=\"/transformers/non-ideal-xfmrs\" diagram=\"NonIdealTransformer.cdgm\""));
		assertOpened("com.dalrono.library.editor.NotationEditorID", NOTATION);
	}

	@Test
	@Order(7)
	void notationSetIcons() throws IOException {
		run("notation_set_icons");
		assertTrue(read(NOTATION).contains(" iconSm=\"NonIdealTransformer.png\" iconLg=\"NonIdealTransformer@2x.png\" diagram="));
		assertOpened("com.dalrono.library.editor.NotationEditorID", NOTATION);
	}

	@Test
	@Order(8)
	void exportIcon() {
		run("export_icon");
		// ImageData throws if the PNG is missing. The widths, 16 and 32, tell the small icon from
		// the @2x one.
		assertEquals(16, new ImageData(TRANSFORMERS.resolve("NonIdealTransformer.png").toString()).width);
		assertEquals(32, new ImageData(TRANSFORMERS.resolve("NonIdealTransformer@2x.png").toString()).width);
	}

	@Test
	@Order(9)
	void notationPreferences() {
		run("notation_preferences");
		// The drawers come from CommonPlugin's preference store, not from a file.
		assertTrue(drawers().contains("transformers=Transformers"), drawers());
	}

	@Test
	@Order(10)
	void stepsRunTwiceChangeTheirFilesOnce() throws IOException {
		// Snapshots are taken before four steps are rerun. Equal text afterwards shows that those
		// steps change their files or the preference only on their first run.
		String notation = read(NOTATION), diagram = read(DIAGRAM), drawers = drawers();
		run("notation_set_path");
		run("notation_set_icons");
		run("notation_terminals");
		run("notation_preferences");
		assertEquals(notation, read(NOTATION));
		assertEquals(diagram, read(DIAGRAM));
		assertEquals(drawers, drawers());
	}

	@Test
	@Order(11)
	void schematic() throws IOException {
		run("schematic");
		// The exact xmi:id is expected, so the schematic written must carry this literal as it
		// stands. The netlist must exist but be empty.
		assertTrue(read(SCHEMATIC).contains("<model:Circuit xmi:id=\"_wFy_YE-kEfC4vs__ahluIQ\"/>"));
		assertEquals("", read(NETLIST));
		assertOpened(SchematicEditor.ID, SCHEMATIC);
	}

	@Test
	@Order(12)
	void schematicDiagram() throws IOException {
		run("schematic_diagram");
		// The diagram step must add R2 to both the schematic and the generated netlist.
		assertTrue(read(SCHEMATIC).contains("name=\"R2\""));
		assertTrue(read(NETLIST).contains("R2 2 0 1k"));
		assertOpened(SchematicEditor.ID, SCHEMATIC);
	}

	@Test
	@Order(13)
	void schematicAnalysis() throws IOException {
		run("schematic_analysis");
		assertTrue(read(SCHEMATIC).contains("type=\"op\""));
		assertTrue(read(NETLIST).contains(".op"));
		assertOpened(SchematicEditor.ID, SCHEMATIC);
	}

	@Test
	@Order(14)
	void schematicLeavesAnExistingSchematicAlone() throws IOException {
		// The schematic already exists from the earlier tests, so rerunning the step must leave
		// its text unchanged.
		String schematic = read(SCHEMATIC);
		run("schematic");
		assertEquals(schematic, read(SCHEMATIC));
	}

	@Test
	@Order(15)
	void unknownOrMissingParameterDoesNothing() throws IOException {
		String notation = read(NOTATION), schematic = read(SCHEMATIC);
		assertEquals("", LogRecorder.logged(() -> {
			run("unknown");
			// new String[9] holds nine nulls. Together with the null array, none of these three
			// calls may log or touch a file.
			run(new String[9]);
			run((String[]) null);
		}));
		assertEquals(notation, read(NOTATION));
		assertEquals(schematic, read(SCHEMATIC));
	}
}
