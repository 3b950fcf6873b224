/*
 * Handles the version check response. When the server reports success and the data says an update
 * exists, it shows a two-button dialog; on confirm it opens the download address with an
 * ACTION_VIEW intent. The constructor's context is used both to show the dialog and to start that
 * intent. The failure, exception and pre-filter hooks do nothing and return false.
 */
package com.mivivel.csdplatform.biz.server;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;

import java.util.Map;

public class MyUpdateHttpCallBack implements HttpCallBack {

    // 是否需要弹toast提示用户没有更新
    private boolean showNoUpdateToast;
    Context context;

    public MyUpdateHttpCallBack(Context context, boolean showNoUpdateToast) {
        this.showNoUpdateToast = showNoUpdateToast;
        this.context = context;
    }

    @Override
    public boolean doFailure(HttpException error, String msg, String url) {
        return false;
    }

    @Override
    public boolean doException(CSDResponse response, String url) {
        return false;
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse response, String url) {
        return false;
    }

    @Override
    public boolean doSucess(CSDResponse response, String url) {

        // Only an error value of "0" is handled; any other value skips everything and returns
        // false without a message.
        if("0".equals(response.getResult().get("error"))){
            Map data= (Map) response.getResult().get("data");
            if(data!=null){
                // Only "0" counts as no update. Any other type, including a missing one, goes to
                // the update dialog.
                if("0".equals((String) data.get("type"))){
                    if(showNoUpdateToast){
                        ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance().getText(R.string.NotUpdate).toString());
                    }
                }else{
                    String content= (String) data.get("content");
                    String download_url= (String) data.get("apk_url");
                    if(!download_url.contains("http://") && !download_url.contains("https://")){
                        download_url= SystemConfig.SONG_BASE_PATH+download_url;
                    }
                    // Copied into a final local so the anonymous click listener can capture it.
                    final String download=download_url;
                    DialogManager.getInstance().showMessageDialogWithDoubleButton(context, context.getText(R.string.update_title).toString(), content, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener gets clicks from both buttons, but only the confirm
                            // button opens the download address.
                            if (v.getId() == R.id.btn_confirm_on_dialog) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(download);
                                intent.setData(content_url);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            }

        }
        // No path returns true.
        return false;
    }



}
