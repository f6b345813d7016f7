package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

	/** The installed package's version name, or "" when the package cannot be read. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
