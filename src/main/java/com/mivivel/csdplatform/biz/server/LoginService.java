/*
 * Sends account requests through HttpManager: config fetch, verification code, login,
 * registration, third-party login and password reset. It also keeps the last app config as JSON in
 * SharedPreferences. Results come back only through the HttpCallBack, and storing a fetched config
 * is left to the caller through saveConfig. saveConfig and loadConfig share the preferences key
 * "appconfig_getinfo", the same string as the fetch command. login, register and resetPassword are
 * sent as POST; the other requests are sent as GET.
 */
package com.mivivel.csdplatform.biz.server;

import android.text.TextUtils;

import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.biz.model.CommModel;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.HttpManager;
import com.mivivel.csdplatform.lib.http.Request;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.SharedPreferencesUtil;

import java.util.Map;

public class LoginService {

    /**
     * Created lazily in the synchronized getInstance, so every caller shares one stateless
     * instance.
     */
    private static LoginService instance = null;

    private LoginService(){

    }

    public synchronized static LoginService getInstance() {
        if (instance == null) {
            instance = new LoginService();
        }
        return instance;
    }


    public void saveConfig(CommModel info){
        // A null model stores an empty string instead of removing the key, and loadConfig reads
        // that as "no config".
        if(info == null){
            SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), "appconfig_getinfo", "");
        }else{
            SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), "appconfig_getinfo", MyJSON.toJSONString(info));
        }
    }

    /**
     * 获取最新信息
     * @param callBack
     */
    public void fetchConfig(HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("appconfig_getinfo");
        HttpManager.requestGET(request.toJsonString(), callBack);
    }

    public void sendVerifyCode(String address,HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("user_sendverifycode");
        request.putData("address", address);
        HttpManager.requestGET(request.toJsonString(), callBack);
    }

    public void login(String phone,String pwd, HttpCallBack callBack) {
        Request request=new Request();
        request.setCommand("login_login");
        request.putData("phone", phone);
        request.putData("pwd", pwd);
        HttpManager.requestPOST(request.toJsonString(), callBack);

    }

    public void register(String mobile,String pwd,String nickName, HttpCallBack callBack) {
        Request request=new Request();
        request.setCommand("user_register");
        // The mobile number fills both name and phone. The optional profile fields below are put
        // with null values.
        request.putData("name", mobile);
        request.putData("pwd", pwd);
        request.putData("nick_name", nickName);
        request.putData("real_name", null);
        request.putData("sex", null);
        request.putData("phone", mobile);
        request.putData("email", null);
        request.putData("address",null);
        HttpManager.requestPOST(request.toJsonString(), callBack);
    }

    public void loginThirdSide(Map<String, Object> userInfo, String loginType,HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("login_loginthirdside");
        // The whole third-party profile map is nested under one key, next to the login type
        // string.
        request.putData("thirdside_userinfo", userInfo);
        request.putData("thirdside_type", loginType);
        HttpManager.requestGET(request.toJsonString(), callBack);
    }

    /**
     * Returns the stored config, or null when nothing is stored. A stored string that fails to
     * parse is logged and overwritten with an empty string, so later calls return null instead of
     * failing again.
     */
    public CommModel loadConfig(){
        try {
            String accountStr= SharedPreferencesUtil.getStringValue(BaseApplication.getInstance(), "appconfig_getinfo", "");
            if(!TextUtils.isEmpty(accountStr)){
                return MyJSON.parseObject(accountStr, CommModel.class);
            }
        }catch (Exception e){
            LogGloble.e("LoginService",e.getMessage(),e);
            SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), "appconfig_getinfo", "");
        }
        return null;
    }


    /**
     * 重新设置密码
     * @param code
     * @param pwd
     * @param callBack
     */
    public void resetPassword(String code,String pwd,HttpCallBack callBack) {
        Request request=new Request();
        request.setCommand("user_resetpwd");
        request.putData("code", code);
        request.putData("pwd", pwd);
        HttpManager.requestPOST(request.toJsonString(), callBack);
    }
}
