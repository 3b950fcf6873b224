/*
 * Callback given the list position whose action image was tapped.
 */
package com.mivivel.csdplatform.biz.music.adapter;

public interface OnUserClickListener {
    void onUserClick(int pos) ;
}
