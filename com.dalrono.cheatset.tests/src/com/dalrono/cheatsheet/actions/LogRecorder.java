/*
 * Joins, with no separator, the message of each status logged to the cheat sheet plug-in's log
 * while a Runnable runs.
 */
package com.dalrono.cheatsheet.actions;

import com.dalrono.cheatsheet.CheatSetPlugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.ILogListener;

/**
 * The message that a run logs to the plug-in's log.
 */
class LogRecorder {

	static String logged(Runnable run) {
		StringBuilder messages = new StringBuilder();
		ILogListener listener = (status, plugin) -> messages.append(status.getMessage());
		ILog log = CheatSetPlugin.getDefault().getLog();
		log.addLogListener(listener);
		try {
			run.run();
		} finally {
			log.removeLogListener(listener);
		}
		return messages.toString();
	}
}
