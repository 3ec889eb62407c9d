package com.dalrono.common.util;

import java.io.File;

import org.eclipse.core.runtime.Platform;

/**
 * Stand-in for the maker's com.dalrono.common.util.DirUtil.
 */
public class DirUtil {

	/**
	 * @param relativePath path relative to the install location
	 * @return the absolute path of relativePath under the running Eclipse's install location
	 */
	public static String getInstallResolvedPath(String relativePath) {
		return new File(Platform.getInstallLocation().getURL().getPath(), relativePath).getAbsolutePath();
	}
}
