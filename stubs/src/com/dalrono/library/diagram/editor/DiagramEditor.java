package com.dalrono.library.diagram.editor;

import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;

/**
 * Stand-in for the maker's diagram editor of a notation (com.dalrono.library), whose renderer is not rebuilt: it draws
 * nothing, and its export icons action writes blank placeholder icons beside the notation file.
 */
public class DiagramEditor implements IAdaptable {

	private final ActionRegistry registry = new ActionRegistry();

	public DiagramEditor(Path notationFile) {
		String name = notationFile.getFileName().toString().replaceFirst("\\.[^.]*$", "");
		Action exportIcons = new Action() {
			@Override
			public void run() {
				writeBlankIcon(notationFile.resolveSibling(name + ".png"), 16);
				writeBlankIcon(notationFile.resolveSibling(name + "@2x.png"), 32);
			}
		};
		exportIcons.setId("com.dalrono.action.exportIcons");
		registry.registerAction(exportIcons);
	}

	private static void writeBlankIcon(Path file, int size) {
		ImageData data = new ImageData(size, size, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		Arrays.fill(data.data, (byte) 0xFF);
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { data };
		loader.save(file.toString(), SWT.IMAGE_PNG);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return adapter == ActionRegistry.class ? adapter.cast(registry) : null;
	}
}
