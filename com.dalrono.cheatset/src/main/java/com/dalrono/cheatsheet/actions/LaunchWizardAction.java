package com.dalrono.cheatsheet.actions;

import com.dalrono.cheatsheet.CheatSetPlugin;
import com.dalrono.cheatsheet.i10n.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.cheatsheets.ICheatSheetAction;
import org.eclipse.ui.cheatsheets.ICheatSheetManager;
import org.eclipse.ui.wizards.IWizardDescriptor;

/**
 * Cheat sheet action : Launch new/export/import wizard
 */
public class LaunchWizardAction extends Action implements ICheatSheetAction {
	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.cheatsheets.ICheatSheetAction#run(java.lang.String[], org.eclipse.ui.cheatsheets.ICheatSheetManager)
	 */
	public void run(final String[] params, ICheatSheetManager manager) {

		try {
			
			// params[0] is the wizard id and params[1] its kind; an array shorter than two throws,
			// and the catch below logs it.
			if (params == null || params[0] == null || params[1] == null) {
				return;
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWizardDescriptor descriptor = this.getWizardDescriptor(workbench, params);		
			if (descriptor != null) {		
				// Success is reported as soon as the wizard is found, before the dialog opens, so
				// cancelling the wizard still counts as done.
				notifyResult(true);
				IWorkbenchWizard wizard = descriptor.createWizard();
				wizard.init(workbench, StructuredSelection.EMPTY);
				WizardDialog wd = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				wd.setTitle(wizard.getWindowTitle());
				wd.open();				
			}
		} catch (Exception e) {
			CheatSetPlugin.getDefault().getLog().error(Messages.OpenWizardErrorMessage, null);
		}
	}

	/**
	 * Determines the wizard descriptor to open based on the parameters defined in the cheatsheet's XML file.
	 * @param workbench Platform workbench
	 * @param params Command parameters including the wizard ID, type, etc.
	 * @return Wizard descriptor or null if none match criteria	  
	 */
	private IWizardDescriptor getWizardDescriptor(IWorkbench workbench, String[] params) {
		String id = params[0];
		String type = params[1];
		// Only exactly "new", "export" or "import" match, case included; any other kind gives
		// null, so run opens nothing and logs nothing.
		switch (type) { 						
		case "new": return workbench.getNewWizardRegistry().findWizard(id);
		case "export": return workbench.getExportWizardRegistry().findWizard(id);
		case "import": return workbench.getImportWizardRegistry().findWizard(id);		
		default: return null;
		}		
	}   

}
