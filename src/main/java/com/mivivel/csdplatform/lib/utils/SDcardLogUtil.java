/*
 * Appends request and result pairs to one file per day in the log folder. A failure is logged
 * instead of thrown.
 */
package com.mivivel.csdplatform.lib.utils;

import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.log.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把接口返回追加写入SD卡上的日志文件
 */
public class SDcardLogUtil {
	public static void saveLog(String result, String request) {
		File dir = new File(LogManager.LOG_STORAGE);
		dir.mkdirs();
		// Locale.US keeps the date in the file name in ASCII digits.
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		// The true flag opens the file in append mode, so each call adds an entry after earlier
		// ones from that day.
		try (FileOutputStream out = new FileOutputStream(new File(dir, "http_" + day + ".log"), true)) {
			out.write((request + "\n" + result + "\n\n").getBytes("UTF-8"));
		} catch (Exception e) {
			LogGloble.exceptionPrint(e);
		}
	}
}
