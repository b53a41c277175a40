/*
 * Static helper that asks the PackageManager about the running app's own package, with no flags.
 */
package com.obrerio.genxin;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public class Banbenhao {
	/** The installed versionName, or "" when the package can't be read. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			// The trace goes to stderr, and callers see just the empty string.
			e.printStackTrace();
			return "";
		}
	}
}
