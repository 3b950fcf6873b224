/*
 * Runs the login screen, which offers two paths. Account login checks name and password and calls
 * LoginService.login. Third-party login asks ShareSDK for the Weibo or WeChat user; its callbacks
 * are posted through a Handler to handleMessage, which sends the profile to
 * LoginService.loginThirdSide. Both replies arrive in doSucess, which stores the parsed User in
 * UserManager, sets RESULT_OK and then either finishes or opens the class named in the To_Activity
 * extra.
 */
package com.mivivel.csdplatform.biz.login;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.UserServiceActivity;
import com.mivivel.csdplatform.base.BaseActivity;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.LoginService;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.log.LogGloble;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity implements Handler.Callback,
        View.OnClickListener, PlatformActionListener
{
    /**
     * ViewUtils.inject fills these views by id in onCreate, which also sets handler and reads
     * targetActivity and showBackButton from the launching Intent.
     */
    @ViewInject(R.id.image_back)
    private ImageView backImage;
    /** 登陆名 */
    @ViewInject(R.id.edit_login_name)
    private EditText loginNameField;
    /** 密码 */
    @ViewInject(R.id.edit_password)
    private EditText passwordField;
    /** 登陆按钮 */
    @ViewInject(R.id.btn_login)
    private Button loginButton;
    /** 立即注册 */
    @ViewInject(R.id.text_to_login)
    private TextView toLoginText;
    /** 忘记密码 */
    @ViewInject(R.id.text_forget_password)
    private TextView forgetPasswordText;
    /** 协议 */
    @ViewInject(R.id.text_protocol)
    private TextView protocolText;
    /** 新浪微博登陆 */
    @ViewInject(R.id.image_sina_login)
    private View sinaLoginView;
    /** 目标Activity的全路径名 */
    private String targetActivity;
    // 是否显示返回按钮
    private boolean showBackButton;
    /** 第三方登陆点击按钮的id */
    private int selectedLoginId = -1;
    /** 回调哈特勒 */
    private Handler handler;

    /**
     * 绑定事件监听
     */
    private void bindClickListeners()
    {
        // This runs after ViewUtils.inject and makes this activity the listener of these views;
        // onClick routes btn_login back to loginClicker, so login takes the same path either way.
        backImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        toLoginText.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        protocolText.setOnClickListener(this);
    }

    /**
     * 第三方登录授权
     */
    private void authorizePlatform(Platform plat)
    {
        // A null platform is skipped without starting any request.
        if (plat != null)
        {
            // The results of showUser come back to this activity's onComplete, onError or
            // onCancel.
            plat.setPlatformActionListener(this);
            // true不使用SSO授权，false使用SSO授权,回调监听
            plat.SSOSetting(true);
            // 获取用户资料
            plat.showUser(null);
        }
    }

    /**
     * 判断返回失败还是成功
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean doSucess(CSDResponse rep, String command)
    {
        DialogManager.getInstance().dissMissProgressDialog();
        LogGloble.i(TAG, "http doSucess method:" + command);
        // The account and third-party login commands share this handling; other commands go
        // straight to the base class.
        if (command.contains("login_login")
                || command.contains("login_loginthirdside"))
        {
            DialogManager.getInstance().dissMissProgressDialog();
            String returnMessage = (String) rep.getResult().get("error");
            LogGloble.i(TAG, "http response:" + rep);
            if ("0".equals(returnMessage))
            {
                // If data or user_info is missing from a successful reply, nothing is stored and
                // the method falls through to the base class without a failure toast.
                if (rep.getResult().get("data") != null)
                {
                    Map<String, Object> dataMap = (Map<String, Object>) rep
                            .getResult().get("data");
                    if (dataMap != null && dataMap.get("user_info") != null)
                    {
                        Object infoObject = dataMap.get("user_info");
                        // user_info is turned back into JSON and parsed so the generic map becomes
                        // a User object.
                        String json = MyJSON.toJSONString(infoObject);
                        User user = MyJSON.parseObject(json, User.class);
                        LogGloble.i(TAG, "doSucess user:" + user);

                        // For a third-party login whose server record has no name, the name and
                        // avatar are taken from the request's thirdside_userinfo, read with the
                        // screen_name and profile_image_url keys that handleMessage also builds.
                        if (command.contains("login_loginthirdside")
                                && user.name == null)
                        {
                            LogGloble.i(TAG, "user.name == null");
                            Map<String, Object> requestMap = rep.request
                                    .getData();
                            LogGloble.i(TAG, "requestMap:" + requestMap);
                            if (requestMap != null
                                    && requestMap.get("thirdside_userinfo") != null)
                            {
                                Map<String, Object> thirdData = (Map<String, Object>) requestMap
                                        .get("thirdside_userinfo");
                                user.name = (String) thirdData.get("screen_name");
                                user.headimgurl = (String) thirdData
                                        .get("profile_image_url");
                            }
                            // The values wexin and sina are the type strings handleMessage passes
                            // to loginThirdSide; they are mapped back to ShareSDK platform names
                            // in user.loginPlatform.
                            String thirdType = (String) requestMap
                                    .get("thirdside_type");
                            LogGloble.i(TAG, "thirdside_type:" + thirdType);
                            if ("wexin".equals(thirdType))
                            {
                                user.loginPlatform = Wechat.NAME;
                            } else if ("sina".equals(thirdType))
                            {
                                user.loginPlatform = SinaWeibo.NAME;

                            }
                            LogGloble.i(TAG, "user:" + user);
                        }
                        // The user is both set in memory and saved, matching the two calls that
                        // clear it in onCreate and loginClicker.
                        UserManager.getInstance().setUser(user);
                        UserManager.getInstance().saveUser(user);

                        // RESULT_OK is set before finishing so a caller that started this screen
                        // for a result sees the login. When To_Activity holds a full class name,
                        // that activity is opened first and this one then closes.
                        setResult(RESULT_OK);
                        if (TextUtils.isEmpty(targetActivity))
                        {
                            this.finish();
                        } else
                        {
                            ComponentName cn = new ComponentName(this,
                                    targetActivity);
                            Intent intent = new Intent();
                            intent.setComponent(cn);
                            startActivity(intent);
                            this.finish();
                        }
                        // Returning true skips the base class handling once a login has completed.
                        return true;
                    }
                }
            } else
            {
                ToastUtil.getInstance().toastInCenter(
                        getText(R.string.login_failed).toString());
            }
        }
        return super.doSucess(rep, command);
    }

    /**
     * 处理回调消息
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        // Every message makes the Weibo button clickable again, whatever the outcome.
        sinaLoginView.setClickable(true);
        switch (msg.what)
        {
        // The codes 2, 3 and 4 are the ones sent by onCancel, onError and onComplete.
        case 2:
        {
            // 取消授权
            ToastUtil.getInstance().toastInCenter(this, R.string.auth_cancel);
            DialogManager.getInstance().dissMissProgressDialog();
        }
            break;
        case 3:
        {
            // 授权失败
            ToastUtil.getInstance().toastInCenter(this, R.string.auth_error);
            DialogManager.getInstance().dissMissProgressDialog();
        }
            break;
        case 4:
        {
            LogGloble.i(TAG, "handle：MSG_AUTH_COMPLETE");
            DialogManager.getInstance().showProgressDialog(this);
            // 授权成功
            ToastUtil.getInstance().toastInCenter(this, R.string.auth_complete);
            // obj is the two-element array built in onComplete: the platform name, then the user
            // data map.
            Object[] objs = (Object[]) msg.obj;
            String platform = (String) objs[0];
            @SuppressWarnings("unchecked")
            HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
            Map<String, Object> params = new HashMap<String, Object>();
            Set<String> s = res.keySet();
            LogGloble.i(TAG, "platform name");
            LogGloble.i(TAG, "platform name：" + platform);
            // Each platform's fields are mapped onto one set of server keys. For WeChat, location
            // joins country, province and city with commas, so missing parts appear as null, for
            // example A,null,null.
            if (Wechat.NAME.equals(platform))
            {
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                // The token is read from the platform's stored data before removeAccount below
                // clears the authorisation.
                params.put("access_token", plat.getDb().getToken());
                params.put("openid", res.get("openid"));
                params.put("screen_name", res.get("nickname"));
                params.put("gender", res.get("sex"));
                params.put("profile_image_url", res.get("headimgurl"));
                params.put(
                        "location",
                        res.get("country") + "," + res.get("province") + ","
                                + res.get("city"));
                Iterator it = s.iterator();
                while (it.hasNext())
                {
                    String key = (String) it.next();

                    LogGloble.i(TAG, " 这 =  key =  " + key + "   res.get(s) =   "
                            + res.get(key));
                }
                // The reply to this request comes back to doSucess with command
                // login_loginthirdside.
                LoginService.getInstance().loginThirdSide(params, "wexin", this);
                // 移除授权
                plat.removeAccount();
                // 清除COOKIE,三方登陆需要
                ShareSDK.removeCookieOnAuthorize(true);
            } else if (SinaWeibo.NAME.equals(platform))
            {
                Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                params.put("access_token", plat.getDb().getToken());
                params.put("openid", res.get("openid"));
                params.put("screen_name", res.get("screen_name"));
                String gender = (String) res.get("gender");
                // A Weibo gender of m, in any case, becomes 1; anything else, including a missing
                // value, becomes 2.
                params.put("gender", "m".equalsIgnoreCase(gender) ? "1" : "2");
                params.put("profile_image_url", res.get("profile_image_url"));
                params.put("location", res.get("location"));
                Iterator it = s.iterator();
                while (it.hasNext())
                {
                    String key = (String) it.next();

                    LogGloble.i(TAG, " 这 =  key =  " + key + "   res.get(s) =   "
                            + res.get(key));
                }
                LoginService.getInstance()
                        .loginThirdSide(params, "sina", this);
                plat.removeAccount();
                ShareSDK.removeCookieOnAuthorize(true);
            }
            break;
        }
        default:
            break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    /**
     * 登陆按钮
     */
    @OnClick(R.id.btn_login)
    public void loginClicker(View v)
    {
        // 如果登陆就清空登陆信息
        UserManager.getInstance().saveUser(null);
        UserManager.getInstance().setUser(null);

        // Both fields are trimmed, so input made only of spaces is rejected with the same message.
        String phoneNum = loginNameField.getText().toString().trim();
        String pwd = passwordField.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(pwd))
        {
            ToastUtil.getInstance().toastInCenter(
                    getText(R.string.name_password_error).toString());
            return;
        }
        // doSucess closes this dialog when the reply arrives.
        DialogManager.getInstance().showProgressDialog(this);
        LoginService.getInstance().login(phoneNum, pwd, this);
    }

    /**
     * 取消监听
     */
    @Override
    public void onCancel(Platform platform, int action)
    {
        LogGloble.e(TAG, "onCancel");
        // Only cancellation of the user-info action is reported. It goes through the handler so
        // the toast and dialog work runs on the thread that created it in onCreate.
        if (action == Platform.ACTION_USER_INFOR)
        {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.image_back:
            finish();
            break;
        case R.id.btn_login:
            loginClicker(v);
            break;
        case R.id.text_protocol:
            startActivity(new Intent(this, UserServiceActivity.class));
            break;
        case R.id.text_to_login:
            startActivity(new Intent(this, RegitActivity.class));
            break;
        case R.id.text_forget_password:
            startActivity(new Intent(this, ForgetActivity.class));
            break;
        default:
            break;
        }
    }

    /**
     * 监听回调
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Platform platform, int action,
            HashMap<String, Object> res)
    {
        System.out.println("onComplete action:" + action + ",res:" + res);
        LogGloble.e(TAG, "onComplete");
        LogGloble.i(TAG, "onCompleted d");
        // Only user-info results are forwarded, and res is passed on unchanged inside msg.obj.
        if (action == Platform.ACTION_USER_INFOR)
        {
            // 进入到这里证明授权成功
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new Object[] { platform.getName(), res };
            handler.sendMessage(msg);

            LogGloble.i(TAG, "handler send message");
            Set<String> s = res.keySet();

            Iterator it = s.iterator();
            while (it.hasNext())
            {
                String key = (String) it.next();

                LogGloble.i("info", "key =  " + key + "   res.get(s) =   "
                        + res.get(key));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ViewUtils.inject(this);

        // The handler is created here, before the third-party buttons can start a ShareSDK request
        // that needs it.
        handler = new Handler(this);

        bindClickListeners();

        // The protocol text is wrapped in u tags so Html.fromHtml shows it underlined.
        protocolText.setText(Html.fromHtml("<u>"
                + getText(R.string.app_protocol).toString() + "</u>"));
        targetActivity = getIntent().getStringExtra("To_Activity");// 登陆成功后跳转的Activity
        // The back button shows unless the Is_Showback extra is false; INVISIBLE keeps its space
        // in the layout.
        showBackButton = getIntent().getBooleanExtra("Is_Showback", true);
        backImage.setVisibility(showBackButton ? View.VISIBLE : View.INVISIBLE);
        // Clearing the stored user on every creation means that leaving this screen without
        // logging in leaves no user set.
        UserManager.getInstance().saveUser(null);
        UserManager.getInstance().setUser(null);
    }

    /**
     * 监听错误
     */
    @Override
    public void onError(Platform platform, int action, Throwable t)
    {
        LogGloble.e(TAG, "onError");
        // Like onCancel, only user-info errors send a message, while the throwable is printed in
        // every case.
        if (action == Platform.ACTION_USER_INFOR)
        {
            handler.sendEmptyMessage(3);
        }
        t.printStackTrace();
    }

    /**
     * 新浪微博登陆
     */
    @OnClick(R.id.image_sina_login)
    public void sinaLoginClicker(View v)
    {
        selectedLoginId = R.id.image_sina_login;
        DialogManager.getInstance().showProgressDialog(this);
        // ShareSDK is initialised before the platform is fetched, and every click repeats this.
        ShareSDK.initSDK(this);
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        authorizePlatform(plat);
    }

    /**
     * 微信
     */
    @OnClick(R.id.image_wechat_login)
    public void wechatLoginClicker(View v)
    {
        LogGloble.e(TAG, "微信登陆");
        selectedLoginId = R.id.image_wechat_login;
        DialogManager.getInstance().showProgressDialog(this);
        ShareSDK.initSDK(this);
        // WeChat builds its platform with new Wechat(this), while handleMessage later reads the
        // token through ShareSDK.getPlatform(Wechat.NAME).
        Platform plat = new Wechat(this);
        authorizePlatform(plat);
    }
}
