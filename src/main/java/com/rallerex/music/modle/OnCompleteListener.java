/*
 * A single no-argument callback for signalling completion.
 */
package com.rallerex.music.modle;

public interface OnCompleteListener {
	public void onComplete();
}
