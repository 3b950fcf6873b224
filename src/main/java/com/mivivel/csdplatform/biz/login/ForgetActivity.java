/*
 * Runs the password-reset screen. requestSmsClicker asks LoginService to send a verification code
 * and starts a countdown on the button. sendClicker checks the form, shows a progress dialog and
 * requests the reset. doSucess reports the result for replies other than the code request, and
 * every reply still goes on to the base class.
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
import com.mivivel.csdplatform.biz.server.LoginService;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.utils.SmsCodeUtils;

/**
 * 忘记密码
 */
public class ForgetActivity extends BizBaseAct
{
    /** 手机号/邮箱 */
    @ViewInject(R.id.edit_login_name)
    private EditText loginNameField;
    /** 验证码 */
    @ViewInject(R.id.edit_login_sms)
    private EditText smsField;
    /** 设置密码 */
    @ViewInject(R.id.edit_password)
    private EditText passwordField;
    /** 确认密码 */
    @ViewInject(R.id.edit_respassword)
    private EditText repasswordField;

    /**
     * 忘记密码的返回
     */
    @OnClick(R.id.image_back)
    public void backClicker(View v)
    {
        finish();
    }

    /**
     * 判断成功还是失败的
     */
    @Override
    public boolean doSucess(CSDResponse rep, String command)
    {
        // Only replies other than the code request close the progress dialog, since requesting a
        // code never opens one.
        if (!command.contains("user_sendverifycode"))
        {
            DialogManager.getInstance().dissMissProgressDialog();
            Object returnMessage = rep.getResult().get("error");
            // An error value equal to the string 0 means success; any other value, including a
            // missing one, shows the failure text.
            if ("0".equals(returnMessage))
            {
                ToastUtil.getInstance().toastInCenter(
                        getText(R.string.forget_success).toString());
            } else
            {
                ToastUtil.getInstance().toastInCenter(
                        getText(R.string.forget_failed).toString());
            }
        }
        return super.doSucess(rep, command);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Injection runs after setContentView so the annotated fields and click handlers can find
        // their views.
        ViewUtils.inject(this);
    }

    /**
     * 重新发送验证码
     */
    @OnClick(R.id.text_send_sms)
    public void requestSmsClicker(View v)
    {
        // The number is trimmed, so input made only of spaces is rejected as empty.
        String phoneNum = loginNameField.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum))
        {
            ToastUtil.getInstance().toastInCenter(
                    getText(R.string.name_error).toString());
            return;
        }
        LoginService.getInstance().sendVerifyCode(phoneNum, this);
        // v is cast to Button, so this handler must stay bound to a Button. The countdown starts
        // as soon as the request is sent, without waiting for a reply.
        SmsCodeUtils.getInstance().startTimeCount((Button) v);
    }

    /**
     * 忘记密码点击确定
     */
    @OnClick(R.id.btn_login)
    public void sendClicker(View v)
    {
        // These values are not trimmed, so a password with surrounding spaces is kept as typed and
        // must match the confirmation exactly.
        String phoneNum = loginNameField.getText().toString();
        String smsCode = smsField.getText().toString();
        String pwd = passwordField.getText().toString();
        String pwdSure = repasswordField.getText().toString();

        if (TextUtils.isEmpty(phoneNum))
        {
            ToastUtil.getInstance().toastInCenter(
                    getText(R.string.name_error).toString());
            return;
        }

        if (TextUtils.isEmpty(smsCode))
        {
            ToastUtil.getInstance().toastInCenter(
                    getText(R.string.sms_error2).toString());
            return;
        }

        if (TextUtils.isEmpty(pwd) || !pwd.equals(pwdSure))
        {
            ToastUtil.getInstance().toastInCenter(
                    getText(R.string.password_error).toString());
            return;
        }

        // The dialog shown here is closed in doSucess when the reply arrives.
        DialogManager.getInstance().showProgressDialog(this);

        LoginService.getInstance().resetPassword(smsCode, pwd, this);
    }
}
