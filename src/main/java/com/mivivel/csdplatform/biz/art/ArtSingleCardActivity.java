/*
 * Shows one art card from ArtCardCache as a zoomable large image with its text, choosing the
 * current or secondary card by the isVer extra. onCreate injects the views and calls bindCardData.
 * bindCardData fills the views and keeps the image URL, share URL and card id that the click
 * handlers use later. The buttons share the card to Weibo and WeChat Moments, download the large
 * image to local storage, add the card to the collection through ArtDataService, and open
 * ArtCardInfoActivity for the same card. A collection_add reply shows a toast.
 */
package com.mivivel.csdplatform.biz.art;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareManager;
import cn.sharesdk.onekeyshare.ShareManager.ShareItem;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArtSingleCardActivity extends BizBaseAct implements View.OnClickListener {

    @ViewInject(R.id.image_share)
    ImageView shareButton;

    @ViewInject(R.id.image_down)
    ImageView downloadButton;

    @ViewInject(R.id.image_favorite)
    ImageView favoriteButton;

    @ViewInject(R.id.image_item)
    TouchImageView imageView;

    @ViewInject(R.id.tv_title1)
    TextView nameView;

    @ViewInject(R.id.tv_title2)
    TextView materialView;

    @ViewInject(R.id.tv_title2_e)
    TextView materialEnView;

    @ViewInject(R.id.tv_title3)
    TextView locationView;

    @ViewInject(R.id.tv_title3_e)
    TextView locationEnView;

    @ViewInject(R.id.layout_back)
    LinearLayout backLayout;

    private int pageIndex = 0;
    private float zoomScale = 1.0f;
    private float baseZoom = 1.0f;

    /**
     * Full image URL built in bindCardData; the same string is both displayed and downloaded.
     */
    String bigPicUrl = "";

    /**
     * A one-element array because addCollection takes an array of ids; slot 0 holds the shown
     * card's id.
     */
    String[] cardIds = new String[1];;

    /**
     * Read from the card in bindCardData and appended to the card name in the shared text.
     */
    String shareUrl = "";

    private void bindCardData() {

        Map<String, Object> map = ArtCardCache.getInstance().getCurrentCard();
        int isVer = getIntent().getIntExtra("isVer", 0);
        if (isVer == 1) {
            map = ArtCardCache.getInstance().getSecondaryCard();
        }

        shareUrl = (String) map.get("share_url");
        // The card's big_pic value is appended to SONG_BASE_PATH; e.g. base "B/" and big_pic
        // "p.jpg" give "B/p.jpg".
        this.bigPicUrl = SystemConfig.SONG_BASE_PATH + (String) map.get("big_pic");
        loadImageView(imageView, bigPicUrl);
        imageView.setMaxZoom(4f);

        nameView.setText((String) map.get("name"));
        materialView.setText((String) map.get("material"));
        materialEnView.setText((String) map.get("e_material"));
        locationView.setText((String) map.get("location") + " " + (String) map.get("age"));
        locationEnView.setText((String) map.get("e_location") + " " + (String) map.get("e_age"));

        cardIds[0] = (String) map.get("id");

        // Listeners are set only after the fields they use are filled, so no click sees an empty
        // bigPicUrl or cardIds.
        backLayout.setOnClickListener(this);
        imageView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
    }

    public void downloadFile(Context context, final String url, final String targetFilePath) {

        HttpUtils httpUtils = new HttpUtils();
        // The download runs through xUtils HttpUtils and reports to DownloadCallback, built with
        // this activity and the given context.
        RequestCallBack<File> callBack = new DownloadCallback(this,context);
        httpUtils.download(url, targetFilePath, callBack);
    }

    @Override
    public boolean doSucess(CSDResponse pResult, String pUrl) {
        DialogManager.getInstance().dissMissProgressDialog();
        // In this class only a reply whose URL contains collection_add shows the toast ("收藏成功",
        // collected successfully); other replies only close the dialog.
        if(pUrl.contains("collection_add")){
            ToastUtil.getInstance().toastInCenter(ArtSingleCardActivity.this,"收藏成功");
        }

        return super.doSucess(pResult, pUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_share:

                // The card is picked by the isVer extra, as in bindCardData, so the shared card is
                // the one shown.
                Map<String, Object> map = ArtCardCache.getInstance().getCurrentCard();
                if (getIntent().getIntExtra("isVer", 0) == 1) {
                    map = ArtCardCache.getInstance().getSecondaryCard();
                }

                List<ShareItem> itemList = new ArrayList<ShareItem>();
                // Both items carry the same text, the card name followed by shareUrl, and the
                // card's share_url as the link; only the platform differs.
                ShareItem weiboItem = new ShareItem(SinaWeibo.NAME,(String) map.get("name") + shareUrl,(String) map.get("share_url"));
                ShareItem momentsItem = new ShareItem(WechatMoments.NAME,(String) map.get("name") + shareUrl,(String) map.get("share_url"));
                itemList.add(weiboItem);
                itemList.add(momentsItem);

                LogGloble.i(TAG, "content:"+map.get("name")+",url:"+ map.get("urlImage"));

                ShareManager.showPopup(getSupportFragmentManager(), shareButton, itemList);
                break;
            case R.id.layout_back:
                this.finish();
                break;
            case R.id.image_item:
                Intent intent = new Intent(this,ArtCardInfoActivity.class);
                // The isVer extra goes along, so ArtCardInfoActivity describes the card shown here.
                intent.putExtra("isVer", getIntent().getIntExtra("isVer", 0));
                startActivity(intent);
                break;
            case R.id.image_down:
                // The target is the root dir plus the file name taken from bigPicUrl, so
                // downloading the same card again writes to the same path.
                downloadFile(ArtSingleCardActivity.this, this.bigPicUrl, FileUtils.getRootDir() + FileUtils.getFileName(this.bigPicUrl));
                break;
            case R.id.image_favorite:
                // Sends the one-element cardIds; doSucess shows the toast when a reply's URL
                // contains collection_add.
                ArtDataService.getInstance().addCollection(cardIds,this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virtuosity_single_card_activity);
        // Injection has to come before bindCardData, which uses every injected view.
        ViewUtils.inject(this);

        bindCardData();
    }
}
