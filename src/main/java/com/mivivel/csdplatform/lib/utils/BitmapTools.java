/*
 * Writes a bitmap to a file as PNG.
 */
package com.mivivel.csdplatform.lib.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapTools {
	/** 把图片以 PNG 写入 path，所在文件夹不存在时先建好 */
	public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
		File file = new File(path);
		if (file.getParentFile() != null) {
			// If the folder still does not exist afterwards, FileOutputStream throws
			// FileNotFoundException.
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} finally {
			// The stream is closed even when compress or flush throws.
			out.close();
		}
	}
}
