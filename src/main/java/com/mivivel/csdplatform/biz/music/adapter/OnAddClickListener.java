/*
 * Callback given the list position whose add button was tapped.
 */
package com.mivivel.csdplatform.biz.music.adapter;

public interface OnAddClickListener {
	void onAddClick(int pos);
}
