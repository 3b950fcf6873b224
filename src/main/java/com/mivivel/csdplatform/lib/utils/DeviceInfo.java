/*
 * Looks up the installed package for the context's own package name and returns its versionCode.
 */
package com.mivivel.csdplatform.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息
 */
public class DeviceInfo {
	/** 应用的版本号，取不到时为 0 */
	public static int getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
