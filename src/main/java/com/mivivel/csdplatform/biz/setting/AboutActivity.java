/*
 * Shows the static about screen from activity_setting_about and makes the base activity's top bar
 * transparent.
 */
package com.mivivel.csdplatform.biz.setting;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseActivity;

/** 关于页面
 */
public class AboutActivity extends BaseActivity {


	/** 初始化页头 */
	private void initTopbar() {
		getTopbarView().getView().setBackgroundColor(getResources().getColor(R.color.transparent));

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        // Injection runs after setContentView so the layout's views exist, and before initTopbar
        // changes the bar.
        ViewUtils.inject(this);
		initTopbar();
	}
}
