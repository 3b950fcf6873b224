/*
 * Callback given the list position of a row that was tapped.
 */
package com.mivivel.csdplatform.biz.music.adapter;

public interface OnItemClickListener {
	 void onItemClick(int pos) ;
}
