/*
 * Gives the folder for log files: csdlog under the external storage root, fixed when the class
 * loads.
 */
package com.mivivel.csdplatform.lib.log;

import android.os.Environment;

import java.io.File;

/**
 * 日志存放位置
 */
public class LogManager {
	public static final String LOG_STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "csdlog";
}
