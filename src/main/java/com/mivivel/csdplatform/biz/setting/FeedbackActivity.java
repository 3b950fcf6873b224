/*
 * Collects a feedback message and sends it with CollectionService.submitReport, passing this
 * activity as the callback. Clicking confirm shows a progress dialog and sends the trimmed text.
 * doSucess hides that dialog and shows a success toast when the request URL contains
 * "report_submit". All responses, that one included, then go to BaseActivity's handler.
 */
package com.mivivel.csdplatform.biz.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseActivity;
import com.mivivel.csdplatform.biz.server.CollectionService;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.widget.TopbarView;

/** 设置—意见反馈
 */
public class FeedbackActivity extends BaseActivity{

	
	/**
	 * Filled by ViewUtils.inject in onCreate and null before it runs.
	 */
	@ViewInject(R.id.content_view)
	private EditText contentView;


	/** 初始化页头 */
	public void initTopbar() {


		TopbarView topbar= getTopbarView();
		topbar.getView().setBackgroundColor(Color.TRANSPARENT);
		topbar.setTitle("意见反馈");
		topbar.getTitleView().setTextColor(Color.WHITE);
		topbar.setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	

	@Override
	public boolean doSucess(CSDResponse response, String url) {
		// The activity serves as the callback for its requests, so this response is recognized by
		// a substring of its URL.
		if(url.contains("report_submit")){
			DialogManager.getInstance().dissMissProgressDialog();
			ToastUtil.getInstance().toastInCenter(getText(R.string.setting_report_sucess).toString());
		}
		// The base handler still runs after the toast, and its result is returned.
		return super.doSucess(response, url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feddback);
        ViewUtils.inject(this);
		initTopbar();
	}



	@OnClick(R.id.btn_confirm)
	public void setSendClicker(View v){
		// Trimming makes whitespace-only input count as empty, which shows the error toast and
		// sends nothing.
		String content = contentView.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.getInstance().toastInCenter(getText(R.string.setting_report_error).toString());
		} else {
			DialogManager.getInstance().showProgressDialog(this);
			CollectionService.getInstance().submitReport(null,content,this);
		}
	}
	
}
