package com.dalrono.cheatsheet.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dalrono.cheatsheet.i10n.Messages;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * LaunchWizardAction run as the cheat sheet runs it, in the running workbench.
 */
class LaunchWizardActionTest {

	private static final String NEW_PROJECT = "org.eclipse.ui.wizards.new.project";

	/**
	 * Runs the action, closing from the UI thread's event loop the wizard dialog that it opens.
	 *
	 * @return the title of the dialog closed, or null when none opened
	 */
	private static String runAndCloseWizard(String... params) {
		// The wizard dialog is modal and run() blocks in its event loop. Closing is therefore
		// scheduled on this display and polls every 100 ms until a visible WizardDialog shell
		// exists.
		Display display = Display.getCurrent();
		String[] title = new String[1];
		Runnable closer = new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
						title[0] = shell.getText();
						((WizardDialog) shell.getData()).close();
						return;
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, closer);
		new LaunchWizardAction().run(params, null);
		// A negative delay cancels the pending closer when no dialog opened, so it can't fire
		// during a later test.
		display.timerExec(-1, closer);
		return title[0];
	}

	@Test
	void opensTheWizardOfTheGivenIdAndType() {
		assertEquals("New Project", runAndCloseWizard(NEW_PROJECT, "new"));
	}

	@Test
	void opensNothingForAnUnknownTypeOrId() {
		assertNull(runAndCloseWizard(NEW_PROJECT, "open"));
		assertNull(runAndCloseWizard(NEW_PROJECT, "export"));
	}

	@Test
	void logsAMissingType() {
		assertEquals(Messages.OpenWizardErrorMessage, LogRecorder.logged(() -> runAndCloseWizard(NEW_PROJECT)));
	}
}
