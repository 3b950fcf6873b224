/*
 * Implements all three SeekBar callbacks as empty methods, so a subclass overrides only the ones
 * it needs.
 */
package com.mivivel.csdplatform.biz.read;

import android.widget.SeekBar;

public class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
