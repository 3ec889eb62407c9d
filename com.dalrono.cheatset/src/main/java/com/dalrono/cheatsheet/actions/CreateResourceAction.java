/*
 * Builds, one cheat-sheet step at a time, a sample non-ideal transformer library entry and a
 * voltage-divider schematic, and opens each result in its editor. The first cheat-sheet parameter
 * picks a step, and each step is wrapped in a WorkspaceModifyOperation that is run at once with a
 * null progress monitor. Library steps work in the install-relative "model/tools/transformers"
 * folder and schematic steps work in "examples", so later steps rely on files written by earlier
 * ones. The notation step writes the .cdgm and .cnot files, and the symbol, terminal, icon and
 * path steps then patch them as plain text. Each text patch first checks for its own snippet, so
 * repeating a step does not add the snippet twice.
 */
package com.dalrono.cheatsheet.actions;

import com.dalrono.cheatsheet.CheatSetPlugin;
import com.dalrono.cheatsheet.i10n.Messages;
import com.dalrono.common.CommonPlugin;
import com.dalrono.common.util.DirUtil;
import com.dalrono.library.diagram.editor.DiagramEditor;
import com.dalrono.library.editors.NotationEditor;
import com.dalrono.library.model.notation.Notation;
import com.dalrono.library.model.notation.NotationFactory;
import com.dalrono.library.model.notation.diagram.Diagram;
import com.dalrono.library.model.notation.diagram.DiagramFactory;
import com.dalrono.library.model.semantic.Attribute;
import com.dalrono.library.model.semantic.Datatype;
import com.dalrono.library.model.semantic.Semantic;
import com.dalrono.library.model.semantic.SemanticFactory;
import com.dalrono.library.pages.resources.LibResourceFactory;
import com.dalrono.schematic.editors.SchematicEditor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.URIUtil;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.cheatsheets.ICheatSheetAction;
import org.eclipse.ui.cheatsheets.ICheatSheetManager;
import org.osgi.framework.Bundle;

/**
 * This action is executed by the cheat sheet and creates or updates sample resources
 * (semantic, notation, schematic) selected by the first parameter, then opens them in their editor.
 */
public class CreateResourceAction extends Action implements ICheatSheetAction {

	public CreateResourceAction() {
		super();
	}	
	
	/**
	 * Reads the step name from params[0] and ignores the manager. A null array or a null first
	 * entry does nothing, and an unknown name makes getOperation return null, so nothing runs. Any
	 * exception thrown while building or running the step is caught here and reported through the
	 * plugin log with the shared create-resource message.
	 */
	@Override
	public void run(String[] params, ICheatSheetManager manager) {
		try {
			if(params==null || params[0]==null)
				return;
			String type = params[0];
			WorkspaceModifyOperation operation = getOperation(type);
			// The export_icon step does its work while getOperation runs and then returns null, so
			// this check also covers that case.
			if(operation!=null)
				operation.run(new NullProgressMonitor());
		} catch (Exception e) {
			CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);
		}
	}
	
	

	/**
	 * Matches step names exactly and case-sensitively. type is never null here, because run
	 * filters out a null first parameter before calling this method.
	 */
	private WorkspaceModifyOperation getOperation(String type) {
		switch(type) {
			case "notation":  return createSampleNotation();
			case "notation_symbol": return createSampleNotationSymbol();
			case "notation_set_icons": return setNotationIcons();
			case "notation_set_path":	return setNotationPalettePath();
			case "notation_terminals": return createSampleNotationTerminals();
			// createExportIcon acts while this switch is evaluated, not inside a returned
			// operation.
			case "export_icon": return createExportIcon();			
			case "notation_preferences": return createPaletteDrawer();
			case "schematic": 				return createSampleSchematic();
			case "schematic_diagram": return createSampleSchematicDiagram();
			case "schematic_analysis": return createSampleSchematicAnalysis();
			case "semantic": return createSampleSemantic();
			default: 
				return null;
		}
	}

	/**
	 * Writes NonIdealTransformer.csem as a non-abstract semantic with one changeable, visible
	 * string attribute "name", then opens it in the semantic editor. Empty .egl and .evl companion
	 * files are created only when absent, so any content already in them is kept. The .csem itself
	 * is saved afresh on every run. The semantic refers to the companion files by bare file name.
	 */
	private WorkspaceModifyOperation createSampleSemantic() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				try {
					String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
					File dir = Paths.get(path).toFile();
					// mkdirs also creates missing parent folders. If it fails, the step returns
					// without logging anything.
					if(!dir.exists())
						if(!dir.mkdirs())
							return;
				
					// create the semantic file
					Path semanticPath = dir.toPath().resolve("NonIdealTransformer.csem");
					URI semanticURI = URI.createFileURI(semanticPath.toString());
					LibResourceFactory factory = new LibResourceFactory();
					Resource semanticXmiResource = factory.createResource(semanticURI);
					Semantic semantic = SemanticFactory.eINSTANCE.createSemantic();		
					semantic.setAbstraction(false);
					semantic.setTitle("Non-ideal Transformer");
					semantic.setDescription("Non-ideal Transformer");
					File eglFile = dir.toPath().resolve("NonIdealTransformer.egl").toFile();
					if(!eglFile.exists())
						eglFile.createNewFile();						
					semantic.setEgl("NonIdealTransformer.egl");
					File evlFile = dir.toPath().resolve("NonIdealTransformer.evl").toFile();
					if(!evlFile.exists())
						evlFile.createNewFile();						
					semantic.setEvl("NonIdealTransformer.evl");
			
					// name attribute
					Attribute nameAttribute = SemanticFactory.eINSTANCE.createAttribute();		
					nameAttribute.setName("name");
					nameAttribute.setTitle("Name");
					nameAttribute.setDescription("Instance name");
					nameAttribute.setDatatype(Datatype.STRING);
					nameAttribute.setChangeable(true);
					nameAttribute.setVisible(true);
		
					// add the attributes to the semantic
					semantic.getFeature().add(nameAttribute);
		
					// Add the semantic into the resource.
					semanticXmiResource.getContents().add(semantic);

					// Save the resource.
					semanticXmiResource.save(LibResourceFactory.getDefaultSaveOptions());

					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					// If no workbench window is active, getActiveWorkbenchWindow returns null and
					// the resulting exception is caught and logged below.
					page.openEditor(new URIEditorInput(semanticURI), "com.dalrono.library.editor.SemanticEditorID");			
				} catch (Exception exception) {
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);				
				}
			}
		};
	}

	/**
	 * Saves an empty diagram as NonIdealTransformer.cdgm, then saves NonIdealTransformer.cnot,
	 * which names that diagram and NonIdealTransformer.csem by file name only. The semantic file
	 * is never checked, so this step does not depend on the semantic step having run. Both files
	 * are rewritten on every run, which discards any symbol, terminal, icon or path text that
	 * later steps added.
	 */
	private WorkspaceModifyOperation createSampleNotation() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				try {
					String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
					File dir = Paths.get(path).toFile();
					if(!dir.exists())
						if(!dir.mkdirs())
							return;
	
					// create the notation file
					Path notationPath = dir.toPath().resolve("NonIdealTransformer.cnot");
					URI notationURI = URI.createFileURI(notationPath.toString());					
					LibResourceFactory factory = new LibResourceFactory();
					Resource notationXmiResource = factory.createResource(notationURI);
					Notation notation = NotationFactory.eINSTANCE.createNotation();		
					notation.setTitle("Non-ideal Transformer");
					notation.setTooltip("Non-ideal Transformer");
					notation.setHint("non-ideal-xfmr");

					Path diagramPath = dir.toPath().resolve("NonIdealTransformer.cdgm");
					URI diagramURI = URI.createFileURI(diagramPath.toString());
					Resource diagramXmiResource = factory.createResource(diagramURI);
					Diagram diagram = DiagramFactory.eINSTANCE.createDiagram();
					// The diagram gets no children here; the symbol and terminal steps later fill
					// it by editing the saved text.
					diagramXmiResource.getContents().add(diagram);
					diagramXmiResource.save(LibResourceFactory.getDefaultSaveOptions());
					
					notation.setDiagram("NonIdealTransformer.cdgm");
					// getSemantic is a list, so a notation can name several semantics; only this
					// one is added.
					notation.getSemantic().add("NonIdealTransformer.csem");
					
					// Add the notation into the resource.
					notationXmiResource.getContents().add(notation);

					// Save the resource.
					notationXmiResource.save(LibResourceFactory.getDefaultSaveOptions());

					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					page.openEditor(new URIEditorInput(notationURI), "com.dalrono.library.editor.NotationEditorID", true);			
				} catch (Exception exception) {
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);				
				}
			}
		};
	}

	/**
	 * Adds the "transformers=Transformers" entry to the library_drawers preference unless the
	 * stored text already contains it, joining entries with a comma. For example, a stored "a=A"
	 * becomes "a=A,transformers=Transformers". An empty stored value becomes
	 * ",transformers=Transformers", because the comma is always prepended. This step touches no
	 * files and opens no editor.
	 */
	private WorkspaceModifyOperation createPaletteDrawer() {
		return new WorkspaceModifyOperation() {
			@Override
			protected void execute(IProgressMonitor monitor) {
				IPreferenceStore store = CommonPlugin.getDefault().getPreferenceStore();
				String referencedPaletteDrawers = store.getString("com.dalrono.preference.library_drawers");
				if(referencedPaletteDrawers != null && !referencedPaletteDrawers.contains(NOT_PREF)) {
					referencedPaletteDrawers += ","+NOT_PREF;
					store.setValue("com.dalrono.preference.library_drawers", referencedPaletteDrawers);
				}
			}
		};
	}
	
	/**
	 * Three diagram:Path view elements for the symbol, each ending in a newline. The symbol step
	 * appends them as raw XML to the .cdgm and also searches for this exact string to tell whether
	 * they were already added, so changing its text makes previously patched files look unpatched.
	 */
	public final static String NOT_SYM_TEXT = "  <view xsi:type=\"diagram:Path\" hint=\"composite\" data=\"M 62.625000,14.000000 L 74.125000,14.000000 M 62.625000,26.000000 C 52.625000,27.000000 52.625000,37.000000 62.625000,38.000000 M 62.625000,50.000000 C 52.625000,51.000000 52.625000,61.000000 62.625000,62.000000 M 62.625000,14.000000 C 52.625000,15.000000 52.625000,25.000000 62.625000,26.000000 M 62.625000,38.000000 C 52.625000,39.000000 52.625000,49.000000 62.625000,50.000000 M 62.625000,62.000000 L 73.875000,62.000000 M 38.625000,14.000000 L 26.125000,14.000000 M 38.625000,26.000000 C 48.625000,27.000000 48.625000,37.000000 38.625000,38.000000 M 38.625000,50.000000 C 48.625000,51.000000 48.625000,61.000000 38.625000,62.000000 M 38.625000,14.000000 C 48.625000,15.000000 48.625000,25.000000 38.625000,26.000000 M 38.625000,38.000000 C 48.625000,39.000000 48.625000,49.000000 38.625000,50.000000 M 38.625000,62.000000 L 26.250000,62.000000 M 49.000000,14.000000 L 49.000000,62.000000 M 52.000000,14.000000 L 52.000000,62.000000\"/>\n" + 
			"  <view xsi:type=\"diagram:Path\" hint=\"rectangle\" fill=\"true\" data=\"M 31.000000,12.000000 L 33.000000,12.000000 L 35.000000,12.000000 L 35.000000,14.000000 L 35.000000,16.000000 L 33.000000,16.000000 L 31.000000,16.000000 L 31.000000,14.000000 Z\"/>\n" + 
			"  <view xsi:type=\"diagram:Path\" hint=\"rectangle\" fill=\"true\" data=\"M 65.000000,12.000000 L 67.000000,12.000000 L 69.000000,12.000000 L 69.000000,14.000000 L 69.000000,16.000000 L 67.000000,16.000000 L 65.000000,16.000000 L 65.000000,14.000000 Z\"/>\n";
	/**
	 * Four terminal elements, P1 and P2 on the primary side and S1 and S2 on the secondary side,
	 * each with an "x y" location. The terminal step inserts them before the closing diagram tag
	 * and uses the same string as its already-added marker.
	 */
	public final static String NOT_TERM_TEXT = 
			"  <terminal name=\"P1\" description=\"Primary terminal 1\" location=\"26 14\"/>\n" + 
			"  <terminal name=\"P2\" description=\"Primary terminal 2\" location=\"26 62\"/>\n" + 
			"  <terminal name=\"S1\" description=\"Secondary terminal 1\" location=\"74 14\"/>\n" + 
			"  <terminal name=\"S2\" description=\"Secondary terminal 2\" location=\"73 62\"/>\n";
	/**
	 * The symbol step writes this tag at the end of the .cdgm and the terminal step strips it
	 * before appending, so both steps depend on this exact spelling.
	 */
	public final static String NOT_CLOSE_TAG = "</diagram:Diagram>";
	protected static final String NOT_PATH_TEXT = "path=\"/transformers/non-ideal-xfmrs\"";
	/**
	 * Anchor searched for in the .cnot text; it matches the diagram name set by the notation step.
	 * If the saved text spells the attribute differently, replace finds nothing and no path or
	 * icon attribute is inserted.
	 */
	protected static final String NOT_DGM_TEXT = "diagram=\"NonIdealTransformer.cdgm\"";
	/**
	 * Small and large icon file names, spliced in front of the diagram attribute by the icon step
	 * and used as that step's already-added marker.
	 */
	protected static final String NOT_ICON_TEXT = "iconSm=\"NonIdealTransformer.png\" iconLg=\"NonIdealTransformer@2x.png\"";
	protected static final String NOT_PREF = "transformers=Transformers";
	protected static final String SCH_TEXT = 
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + 
			"<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:model=\"model\" xmlns:notation=\"http://www.eclipse.org/gmf/runtime/1.0.3/notation\">\n" + 
			"  <notation:Diagram xmi:id=\"_wGlCgE-kEfC4vs__ahluIQ\" type=\"com.dalrono.diagram.editor.DiagramEditorID\" element=\"_wFy_YE-kEfC4vs__ahluIQ\" measurementUnit=\"Pixel\">\n" + 
			"    <styles xmi:type=\"notation:DiagramStyle\" xmi:id=\"_wGlCgU-kEfC4vs__ahluIQ\"/>" + 
			"  </notation:Diagram>\n" + 
			"  <model:Circuit xmi:id=\"_wFy_YE-kEfC4vs__ahluIQ\"/>\n" + 
			"</xmi:XMI>";

	/**
	 * Patches the .cdgm as plain text to add the symbol views, then opens the .cnot in the
	 * notation editor. The step returns quietly if the folder is missing. If the diagram file is
	 * missing, readString throws and the failure is logged. It relies on the file still holding
	 * the empty diagram written by the notation step.
	 */
	private WorkspaceModifyOperation createSampleNotationSymbol() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					return;				
				Path diagramPath = dir.toPath().resolve("NonIdealTransformer.cdgm");
				try {
					// retrieve the cdgm file as a text document
					String content = Files.readString(diagramPath);
					if(!content.contains(NOT_SYM_TEXT)) {
						// remove close tag
						content = content.replace("/>", ">");
						content += NOT_SYM_TEXT+NOT_CLOSE_TAG;
						writeTextToFile(diagramPath.toFile(), content);
					}


					// then open the diagram
					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					Path notationPath = dir.toPath().resolve("NonIdealTransformer.cnot");
					URI notationURI = URI.createFileURI(notationPath.toString());
					page.openEditor(new URIEditorInput(notationURI), "com.dalrono.library.editor.NotationEditorID", true);									
				} catch (Exception e) {
					e.printStackTrace();
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}
	
	/**
	 * Inserts the terminal elements just before the closing diagram tag, then opens the notation
	 * editor. This expects the symbol step to have run first. Without NOT_CLOSE_TAG in the file,
	 * replace removes nothing and the terminals plus a new closing tag are appended after the
	 * original content.
	 */
	private WorkspaceModifyOperation createSampleNotationTerminals() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					return;				
				Path diagramPath = dir.toPath().resolve("NonIdealTransformer.cdgm");
				try {
					// retrieve the cdgm file as a text document
					String content = Files.readString(diagramPath);
					if(!content.contains(NOT_TERM_TEXT)) {
						// For example, "...views\n</diagram:Diagram>" becomes "...views\n", then
						// gains the four terminal lines and "</diagram:Diagram>" again, leaving
						// one closing tag at the end.
						content = content.replace(NOT_CLOSE_TAG, "");
						content += NOT_TERM_TEXT+NOT_CLOSE_TAG;
						writeTextToFile(diagramPath.toFile(), content);
					}

					// then open the diagram
					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					Path notationPath = dir.toPath().resolve("NonIdealTransformer.cnot");
					URI notationURI = URI.createFileURI(notationPath.toString());
					page.openEditor(new URIEditorInput(notationURI), "com.dalrono.library.editor.NotationEditorID", true);									
				} catch (Exception e) {
					e.printStackTrace();
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}
	/**
	 * Runs immediately when getOperation calls it and always returns null, so run gets no
	 * operation to execute. It looks for a notation editor already open on
	 * NonIdealTransformer.cnot and runs the exportIcons action from that editor's inner diagram
	 * editor's action registry. If the folder, editor, registry or action is absent, nothing
	 * happens, and exceptions are ignored.
	 */
	private WorkspaceModifyOperation createExportIcon() {
		String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
		File dir = Paths.get(path).toFile();
		if(!dir.exists())
			return null;				

		// Get active workbench page
		Path notationPath = dir.toPath().resolve("NonIdealTransformer.cnot");
		URI notationURI = URI.createFileURI(notationPath.toString());
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		IWorkbenchPage page = workbenchWindow.getActivePage();
		try {
			// run the export icons action of an already open notation editor
			IEditorPart part = page.findEditor(new URIEditorInput(notationURI));
			if(part!=null && part instanceof NotationEditor) {
				NotationEditor editor = (NotationEditor)part;
				DiagramEditor diagramEditor = editor.getDiagramEditor();

				ActionRegistry registry = diagramEditor.getAdapter(ActionRegistry.class);
				if(registry!=null) {
					IAction action = registry.getAction("com.dalrono.action.exportIcons");
					if(action != null) {
						action.run();
					}
				}
			}
		} catch(Exception e) {};					
		return null;
	}	
	
	/**
	 * Inserts the palette path attribute directly before the diagram attribute in the .cnot, then
	 * opens the notation editor. Both the rewrite and the opening happen only when the path text
	 * is absent, so a repeated run changes and opens nothing. For example,
	 * 'diagram="NonIdealTransformer.cdgm"' becomes 'path="/transformers/non-ideal-xfmrs"
	 * diagram="NonIdealTransformer.cdgm"'.
	 */
	private WorkspaceModifyOperation setNotationPalettePath() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					return;				
				Path notationPath = dir.toPath().resolve("NonIdealTransformer.cnot");
				try {
					// retrieve the cnot file as a text document
					String content = Files.readString(notationPath);

					if(!content.contains(NOT_PATH_TEXT)) {
						content = content.replace(NOT_DGM_TEXT, NOT_PATH_TEXT+" "+NOT_DGM_TEXT);					
						writeTextToFile(notationPath.toFile(), content);

						// then open the diagram
						// Get active workbench page
						IWorkbench workbench = PlatformUI.getWorkbench();
						IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
						IWorkbenchPage page = workbenchWindow.getActivePage();
						URI notationURI = URI.createFileURI(notationPath.toString());
						page.openEditor(new URIEditorInput(notationURI), "com.dalrono.library.editor.NotationEditorID", true);						
					}
				} catch (Exception e) {
					e.printStackTrace();
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}
	
	/**
	 * Follows the palette path step's pattern, inserting the small and large icon names instead.
	 * Both steps insert directly in front of the diagram attribute, so running path and then icons
	 * yields 'path=... iconSm=... iconLg=... diagram=...'.
	 */
	private WorkspaceModifyOperation setNotationIcons() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("model/tools/transformers");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					return;				
				Path notationPath = dir.toPath().resolve("NonIdealTransformer.cnot");
				try {
					// retrieve the cnot file as a text document
					String content = Files.readString(notationPath);
					if(!content.contains(NOT_ICON_TEXT)) {
						content = content.replace(NOT_DGM_TEXT, NOT_ICON_TEXT+" "+NOT_DGM_TEXT);					
						writeTextToFile(notationPath.toFile(), content);

						// then open the diagram
						// Get active workbench page
						IWorkbench workbench = PlatformUI.getWorkbench();
						IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
						IWorkbenchPage page = workbenchWindow.getActivePage();
						URI notationURI = URI.createFileURI(notationPath.toString());
						page.openEditor(new URIEditorInput(notationURI), "com.dalrono.library.editor.NotationEditorID", true);						
					}
				} catch (Exception e) {
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}

	/**
	 * Creates examples/voltage_divider.sch from the bundled snippet text1 and an empty
	 * voltage_divider.cir, then opens the schematic editor. If the .sch already exists, the step
	 * returns at once without opening anything, so it never overwrites an existing schematic. If
	 * the snippet cannot be loaded, the new .sch stays empty; the .cir is created only when
	 * absent.
	 */
	private WorkspaceModifyOperation createSampleSchematic() {
		return new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("examples");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					if(!dir.mkdirs())
						return;
				
				try {
					// create the schematic file
					Path schPath = dir.toPath().resolve("voltage_divider.sch");
					File schFile = schPath.toFile();
					if(schFile.exists())
						return;
					if(!schFile.createNewFile())
						return;
					// loadText returns null when the bundle or the entry cannot be found or read.
					String content = loadText("snippet/sch/text1.txt");
					if(content != null)
						writeTextToFile(schFile, content);
					
					// create the cir file
					Path cirPath = dir.toPath().resolve("voltage_divider.cir");
					File cirFile = cirPath.toFile();
					if(!cirFile.exists()) {
						if(!cirFile.createNewFile())
							return;						
					}

					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					URI schURI = URI.createFileURI(schPath.toString());
					page.openEditor(new URIEditorInput(schURI), SchematicEditor.ID, true);					
				} catch(Exception e) {
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}

	/**
	 * Overwrites the .sch and .cir with snippets text2 and text2a, then opens the schematic. Each
	 * file is left untouched when its snippet fails to load. The examples folder must already
	 * exist; otherwise the step does nothing.
	 */
	private WorkspaceModifyOperation createSampleSchematicDiagram() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("examples");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					return;				

				try {
					Path schPath = dir.toPath().resolve("voltage_divider.sch");
					String content = loadText("snippet/sch/text2.txt");
					if(content != null)
						writeTextToFile(schPath.toFile(), content);

					// create the cir file
					Path cirPath = dir.toPath().resolve("voltage_divider.cir");
					content = loadText("snippet/sch/text2a.txt");
					if(content != null)
						writeTextToFile(cirPath.toFile(), content);
					
					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					URI schURI = URI.createFileURI(schPath.toString());
					page.openEditor(new URIEditorInput(schURI), SchematicEditor.ID, true);
				} catch (Exception e) {
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}
	
	/**
	 * Follows the diagram step, replacing both files with the analysis-stage snippets text3 and
	 * text3a before opening the schematic.
	 */
	private WorkspaceModifyOperation createSampleSchematicAnalysis() {
		return new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor progressMonitor) {
				String path = DirUtil.getInstallResolvedPath("examples");
				File dir = Paths.get(path).toFile();
				if(!dir.exists())
					return;				
				Path schPath = dir.toPath().resolve("voltage_divider.sch");

				try {
					String content = loadText("snippet/sch/text3.txt");
					if(content != null)
						writeTextToFile(schPath.toFile(), content);

					// create the cir file
					Path cirPath = dir.toPath().resolve("voltage_divider.cir");
					content = loadText("snippet/sch/text3a.txt");
					if(content != null)
						writeTextToFile(cirPath.toFile(), content);
					
					// Get active workbench page
					IWorkbench workbench = PlatformUI.getWorkbench();
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					URI schURI = URI.createFileURI(schPath.toString());
					page.openEditor(new URIEditorInput(schURI), SchematicEditor.ID, true);
				} catch (Exception e) {
					CheatSetPlugin.getDefault().getLog().error(Messages.CreateResourceMessage, null);								
				}
			}
		};
	}
	
	/**
	 * Replaces the whole file content with the text, creating the file if needed; callers always
	 * pass the complete new content, never a fragment.
	 */
	private void writeTextToFile(File file, String text) throws IOException {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	/**
	 * @param filePath includes relative path of resource including filename
	 * 
	 * @return content or text as a string
	 */
	private String loadText(String filePath) {
		// Resolves the path inside the com.dalrono.cheatset bundle. FileLocator.toFileURL yields a
		// file: URL, extracting the entry to a local cache when the bundle is packed, so
		// Files.readString can read it. A missing bundle, a missing entry or a read failure gives
		// null, and every caller then skips writing that file.
		Bundle bundle = Platform.getBundle("com.dalrono.cheatset");
		if(bundle!=null) {
			IPath path = new org.eclipse.core.runtime.Path(filePath);
			URL url = FileLocator.find(bundle, path, null);
			if(url != null) {
				try {
					URL locatedURL = FileLocator.toFileURL(url);
					return Files.readString(Paths.get(URIUtil.toURI(locatedURL)));
				} catch (Exception e1) {
					e1.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}
	
}
