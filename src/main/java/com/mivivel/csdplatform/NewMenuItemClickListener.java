/*
 * Turns a tap on a CircleLayout item into a jump to MainActivity. The item id picks an int index
 * extra, the intent is started, and then NewMenuActivity.finishDelay runs.
 */
package com.mivivel.csdplatform;

import android.content.Intent;
import android.view.View;

import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.widget.cicleview.CircleLayout;

/**
 * <p>新的菜单项切换</p>
 */
class NewMenuItemClickListener implements CircleLayout.OnItemClickListener {
	
	final NewMenuActivity activity;
	
	NewMenuItemClickListener(NewMenuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View itemView, int id, long position, String indexName) {
		Intent intent = new Intent(activity,MainActivity.class);
		// Ids 1 and 2 only show a centered toast and return before any start. Id 0 sends index 2,
		// id 3 sends 3 and id 5 sends 1. Any other id, such as 4, sends 0.
		switch (id) {
			case 0:
				intent.putExtra("index", 2);
				break;
				
			case 1:
				ToastUtil.getInstance().toastInCenter(activity, "敬请期待");
				return;
				
			case 2:
				ToastUtil.getInstance().toastInCenter(activity, "敬请期待");
				return;
				
			case 3:
				intent.putExtra("index", 3);
				break;
				
			case 5:
				intent.putExtra("index", 1);
				break;
				
			default:
				intent.putExtra("index", 0);
				break;
		}
		
		activity.startActivity(intent);
		activity.finishDelay();
	}

}
