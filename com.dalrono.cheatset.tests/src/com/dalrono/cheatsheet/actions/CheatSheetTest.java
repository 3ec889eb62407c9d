/*
 * Finds the cheat sheet contributed under org.eclipse.ui.cheatsheets.cheatSheetContent with the id
 * com.dalrono.cheatset.transformer and reads its content file from the contributing bundle. It
 * then checks that the action elements, in document order, name the expected classes and first two
 * parameters.
 */
package com.dalrono.cheatsheet.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The cheat sheet that the plug-in registers: nothing else makes the jobs reachable.
 */
class CheatSheetTest {

	@Test
	void itemsRunEveryJobInOrder() throws Exception {
		// If no contribution has this id, orElseThrow fails the test here with
		// NoSuchElementException rather than with a null value further on.
		IConfigurationElement sheet = Arrays.stream(Platform.getExtensionRegistry()
				.getConfigurationElementsFor("org.eclipse.ui.cheatsheets.cheatSheetContent"))
				.filter(element -> "com.dalrono.cheatset.transformer".equals(element.getAttribute("id"))).findFirst().orElseThrow();
		// The contentFile path is resolved inside the bundle that contributed the extension. If
		// the file is absent, FileLocator.find gives null and openStream then fails.
		URL content = FileLocator.find(Platform.getBundle(sheet.getContributor().getName()), new Path(sheet.getAttribute("contentFile")));
		// getElementsByTagName walks the whole document in order, so actions at any depth are
		// collected in the order they appear.
		NodeList actions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(content.openStream()).getElementsByTagName("action");
		List<String> steps = new ArrayList<>();
		for (int i = 0; i < actions.getLength(); i++) {
			Element action = (Element) actions.item(i);
			// Loading through the bundle named by pluginId proves that the class exists and can be
			// seen from that bundle. A wrong name throws ClassNotFoundException, and only the
			// simple name is kept.
			String actionClass = Platform.getBundle(action.getAttribute("pluginId")).loadClass(action.getAttribute("class")).getSimpleName();
			// An absent attribute reads as an empty string, so a step without param2 ends in a
			// space, as in "CreateResourceAction semantic ".
			steps.add(actionClass + " " + action.getAttribute("param1") + " " + action.getAttribute("param2"));
		}
		// List equality compares position by position, so a reordered, missing or extra item
		// fails.
		assertEquals(List.of("LaunchWizardAction org.eclipse.ui.wizards.new.project new", "CreateResourceAction semantic ",
				"CreateResourceAction notation ", "CreateResourceAction notation_symbol ", "CreateResourceAction notation_terminals ",
				"CreateResourceAction notation_set_path ", "CreateResourceAction notation_set_icons ", "CreateResourceAction export_icon ",
				"CreateResourceAction notation_preferences ", "CreateResourceAction schematic ",
				"CreateResourceAction schematic_diagram ", "CreateResourceAction schematic_analysis "), steps);
	}
}
