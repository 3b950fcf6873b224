/*
 * Holds the signed-in User in memory and persists it as JSON in SharedPreferences under
 * Constant.Sp_user. The memory copy and the stored copy are separate: setUser changes only memory,
 * saveUser only storage, and loadUser returns the stored user without assigning it. A caller must
 * therefore pass loadUser's result to setUser before hasUser and getUser can see it.
 */
package com.mivivel.csdplatform.biz.server;

import android.text.TextUtils;

import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.lib.constant.Constant;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.SharedPreferencesUtil;

public class UserManager {

    private static UserManager instance=null;

    public static synchronized UserManager getInstance(){
        if(instance==null){
            instance=new UserManager();
        }
        return instance;
    }

    public void setUser(User user){
            this.user=user;
    }

    public void saveUser(User user){
        // A null user stores an empty string, which loadUser then treats as no user.
        if(user==null){
            SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), Constant.Sp_user, "");
        }else{
            SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), Constant.Sp_user, MyJSON.toJSONString(user));
        }
    }

    public User user;

    public boolean hasUser(){
        return user!=null;
    }

    public User getUser(){
        return user;
    }

    public User loadUser(){
        try {
            // The default is null; TextUtils.isEmpty treats both null and "" as absent.
            String accountStr= SharedPreferencesUtil.getStringValue(BaseApplication.getInstance(), Constant.Sp_user, null);
            if(!TextUtils.isEmpty(accountStr)){
                return MyJSON.parseObject(accountStr, User .class);
            }
        }catch (Exception e){
            // A stored string that fails to parse is logged and cleared, and null is returned.
            LogGloble.e("UserService",e.getMessage(),e);
            SharedPreferencesUtil.saveValue(BaseApplication.getInstance(), Constant.Sp_user, "");
        }
        return null;
    }



}
