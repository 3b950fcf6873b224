/*
 * Splash screen that shows a saved welcome image, asks the server for fresh configuration, and
 * moves on through message 0 on its handler after a delay. The skip button sends that message at
 * once. Tapping the image cancels it and opens the ad page. checkLoginAndEnter picks the next
 * screen: the main menu when a stored user exists, login otherwise. A config reply arrives through
 * doSucess, which shows the new ad image and saves the config for the next launch.
 */
package com.mivivel.csdplatform;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.biz.login.LoginActivity;
import com.mivivel.csdplatform.biz.model.CommModel;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.LoginService;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;

import java.util.Map;

public class LoadingActivity extends BizBaseAct {


    @ViewInject(R.id.img)
    private ImageView        splashImage;

    /**
     * Every hand-on, timed or immediate, uses message code 0, so removeMessages(0) cancels all
     * pending ones at once.
     */
    Handler                  handler = new LoadingActivityHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_layout);
        ViewUtils.inject(this);

        // This is the config saved by an earlier run's doSucess; when it is null, no image or ad
        // link is set.
        CommModel cmodel = LoginService.getInstance().loadConfig();

        if (cmodel != null) {
            HttpBitmapUtils.getInstance(this).displaySmall(splashImage, SystemConfig.SONG_BASE_PATH + cmodel.welcome_pic);
            // The ad link is stored as the view's tag for imgClicker to read; with no config the
            // tag stays unset and a tap does nothing.
            splashImage.setTag(cmodel.ad_url);
        }
        LoginService.getInstance().fetchConfig(this);
        // This fallback hand-on after 3000 ms is sent even if the config request never answers.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * With a stored user, that user becomes current and the menu opens. Without one, login opens
     * with request code 10000 and NewMenuActivity as its destination.
     */
    final void checkLoginAndEnter() {

        User    muser = UserManager.getInstance().loadUser();
        if (muser == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("Is_Showback", false);
            intent.putExtra("To_Activity", NewMenuActivity.class.getName());
            startActivityForResult(intent, 10000);
            finish();
        } else {
            UserManager.getInstance().setUser(muser);
            startActivity(new Intent(this, NewMenuActivity.class));
            finish();
        }
    }

    @OnClick(R.id.jump)
    public void jumpClicker(View v) {
        handler.sendEmptyMessage(0);
    }

    @OnClick(R.id.img)
    public void imgClicker(View v) {

        String url = (String) v.getTag();
        // An empty or missing link returns here and leaves the pending hand-on in place.
        if (TextUtils.isEmpty(url)) return;
        // Cancelling message 0 keeps the timed hand-on from firing while the web page is open.
        handler.removeMessages(0);
        Intent intent = new Intent(this, WebViewLoadActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 is handled: OK opens the menu, a cancel opens nothing, and both
        // finish this activity.
        if (requestCode == 10000) {
            switch (resultCode) {
                case RESULT_OK:
                    startActivity(new Intent(this, NewMenuActivity.class));
                    break;
                case RESULT_CANCELED:
                    break;
            }
            finish();
        }
    }

    @Override
    public boolean doSucess(CSDResponse resp, String tag) {

        // Only a reply with error "0", a tag containing appconfig_getinfo and non-null data is
        // handled here; all others go to the base class.
        if ("0".equals(resp.getResult().get("error")) && tag.contains("appconfig_getinfo") && resp.getResult().get("data") != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) resp.getResult().get("data");
            // This queues a second timed message. The first one to fire hands on and removes the
            // other; one that comes after the splash has handed on does nothing.
            handler.sendEmptyMessageDelayed(0, 3000);
            String modeljson = MyJSON.toJSONString(map);
            // The data map is turned into JSON and parsed back to build a CommModel from its
            // fields.
            CommModel cmodel = MyJSON.parseObject(modeljson, CommModel.class);
            // This shows ad_pic, while onCreate showed welcome_pic from the saved config.
            HttpBitmapUtils.getInstance(this).displaySmall(splashImage, SystemConfig.SONG_BASE_PATH + cmodel.ad_pic);
            // Saving the config lets the next launch's loadConfig show it at start.
            LoginService.getInstance().saveConfig(cmodel);
            return true;
        }
        return super.doSucess(resp, tag);
    }

    @Override
    public boolean doFailure(HttpException error, String tag, String info) {

        // Every failure returns true and takes no action; the timed message from onCreate still
        // moves the splash on.
        return true;
    }
}
