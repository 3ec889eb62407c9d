/*
 * Fills the public static String fields from a properties bundle, matching keys to field names,
 * when the class loads.
 */
package com.dalrono.cheatsheet.i10n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dalrono.cheatsheet.i10n.messages";//$NON-NLS-1$

	/**
	 * Logged when launching a cheat sheet wizard throws.
	 */
	public static String OpenWizardErrorMessage;

	public static String CreateResourceMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
