/*
 * A callback that receives a progress value as an int.
 */
package com.rallerex.music.modle;

public interface OnProgressListener {
	public void onProgress(int progress);
}
