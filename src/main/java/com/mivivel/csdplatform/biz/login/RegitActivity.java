/*
 * Registration screen where the user enters a login name, password and name, can ask for an SMS
 * verification code, and submits a registration request. LoginService reports both requests back
 * to doSucess, with this activity as the callback. The code request only starts a countdown on its
 * button, while the registration response closes the progress dialog and shows a success or
 * failure toast.
 */
package com.mivivel.csdplatform.biz.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.LoginService;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.utils.SmsCodeUtils;

import java.util.Map;

public class RegitActivity extends BizBaseAct {

	@ViewInject(R.id.edit_login_name)
	private EditText loginNameEdit;
	@ViewInject(R.id.edit_password)
	private EditText passwordEdit;
	@ViewInject(R.id.edit_name)
	private EditText nameEdit;

	@OnClick(R.id.btn_back)
	public void backClicker(View view) {
		this.finish();
	}

	/**
	 * Responses whose method contains user_sendverifycode go straight to the base class, so they
	 * show no toast and close no dialog. Other responses count as success only when the result's
	 * error equals the string 0. Any other value, including a missing one, toasts failure.
	 */
	@Override
	public boolean doSucess(CSDResponse response, String method) {
		if (!method.contains("user_sendverifycode")) {
			DialogManager.getInstance().dissMissProgressDialog();
			if ("0".equals(response.getResult().get("error"))) {
				if (response.getResult().get("data") != null) {
					@SuppressWarnings("unchecked")
					Map<String, Object> data = (Map<String, Object>) response
							.getResult().get("data");
					if (data != null) {
						if (data.get("user_info") != null) {
							User user = MyJSON
									.parseObject(MyJSON.toJSONString(data
											.get("user_info")), User.class);
						}
					}
				}
				ToastUtil.getInstance().toastInCenter(
						getText(R.string.regit_success).toString());
			} else {
				ToastUtil.getInstance().toastInCenter(
						getText(R.string.regit_failed).toString());
			}
		}

		return super.doSucess(response, method);
	}

	@OnClick(R.id.login_btn_back)
	public void loginBackClicker(View view) {
		this.finish();
	}

	/**
	 * inject binds the annotated fields and click methods, so it must follow setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regit);
		ViewUtils.inject(this);
	}

	/**
	 * A blank or all-space login name only shows a toast. Otherwise the code request goes out, and
	 * the tapped view, which must be a Button, starts its countdown.
	 */
	@OnClick(R.id.regit_http_code)
	public void requestSmsClicker(View view) {
		String loginName = loginNameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(loginName)) {
			ToastUtil.getInstance().toastInCenter(
					getText(R.string.name_error).toString());
		} else {
			LoginService.getInstance().sendVerifyCode(loginName, this);
			SmsCodeUtils.getInstance().startTimeCount((Button) view);
		}
	}

	/**
	 * Only the login name is checked and trimmed, while password and name are sent as typed. The
	 * progress dialog shown here is closed in doSucess.
	 */
	@OnClick(R.id.login_btn_send)
	public void sendClicker(View view) {
		String loginName = loginNameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		String name = nameEdit.getText().toString();

		if (TextUtils.isEmpty(loginName)) {
			ToastUtil.getInstance().toastInCenter(
					getText(R.string.name_error).toString());
		} else {
			DialogManager.getInstance().showProgressDialog(this);
			LoginService.getInstance().register(loginName, password, name, this);
		}
	}
}
