package com.mivivel.csdplatform.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PageSwitchHandler extends Handler {

	public final static int PAGE_SWITCHCODE = 520131474;

	WeakReference<AutoScrollController> controllerRef;

	public PageSwitchHandler(AutoScrollController controller) {
		super();
		controllerRef =  new WeakReference<AutoScrollController>(controller);
	}

	@Override
	public void handleMessage(Message msg) {
		// Fewer than two pages means there is nothing to scroll to; a collected controller has
		// nothing to scroll either.
		AutoScrollController controller = controllerRef.get();
		if (PAGE_SWITCHCODE == msg.what && controller != null
				&& controller.pageCount >= 2) {
			// Wraps around. With pageCount 3 and current item 2, (2 + 1) % 3 gives 0.
			int index = (controller.viewPager.getCurrentItem() + 1)
					% controller.pageCount;
			controller.viewPager.setCurrentItem(index);
			// 切换页面
		}
	}

}
