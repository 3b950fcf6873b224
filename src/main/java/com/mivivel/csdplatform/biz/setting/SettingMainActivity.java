/*
 * Main settings screen: a head row with the user's avatar and name, then rows for collection,
 * clearing the cache, checking for updates, about and feedback. MainSettingAdapter binds the rows
 * and dispatches their clicks by position. Tapping the head opens the gallery picker with request
 * 1000, and onActivityResult passes the chosen URI to cropImage. The crop returns with request
 * 1002 and a bitmap, which uploadAvatar saves to getAvatarPath, uploads and displays. avatarView
 * is state shared by the adapter, which sets it, and by uploadAvatar and HeadLoadCallBack, which
 * draw into it.
 */
package com.mivivel.csdplatform.biz.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseActivity;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.biz.model.GropList;
import com.mivivel.csdplatform.biz.model.ListModel;
import com.mivivel.csdplatform.biz.model.ListModel.ListType;
import com.mivivel.csdplatform.biz.server.CollectionService;
import com.mivivel.csdplatform.biz.server.MyUpdateHttpCallBack;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.biz.setting.adapter.SettingItemAdapter;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;
import com.mivivel.csdplatform.lib.http.HttpManager;
import com.mivivel.csdplatform.lib.http.Request;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.BitmapTools;
import com.mivivel.csdplatform.lib.utils.FileUtils;

import java.io.File;
import java.util.Arrays;

public class SettingMainActivity extends BaseActivity
{
    @ViewInject(R.id.listview)
    private ListView listView;
    
    private GropList<ListModel> items;
    
    private MainSettingAdapter adapter;
    
    /**
     * Set when MainSettingAdapter binds row 0; uploadAvatar and HeadLoadCallBack draw into it, so
     * they depend on the head row having been bound.
     */
    ImageView avatarView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        ViewUtils.inject(this);
        initItems();
        initTopbar();
    }
    
    private void uploadAvatar(Bitmap imageBit)
    {
        // The old file is deleted before the new bitmap is saved at the same path, so the upload
        // and HeadLoadCallBack's fallback both get the newly cropped image.
        String path = getAvatarPath();
        File file = null;
        try
        {
            FileUtils.deleteFile(path);
            BitmapTools.saveBitmap(path, imageBit);
            file = new File(path);
            Request request = new Request();
            request.setCommand("user_uploadavatar");
            HttpManager.updateHeadImag(request, request.toJsonString(), file, SettingMainActivity.this);
            // The view updates at once, without waiting for the upload's result; if saving or
            // starting the upload throws, the exception is only logged and this line is skipped.
            avatarView.setImageBitmap(imageBit);
            
        }
        catch (Exception e)
        {
            LogGloble.e("info", e.getMessage(), e);
        }
    }
    
    /**
     * 初始化标题
     */
    public void initTopbar()
    {
        getTopbarView().getView().setBackgroundColor(getResources().getColor(R.color.transparent));
        getTopbarView().setLeftImageListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
    
    public void initItems()
    {
        // Insertion order fixes the positions: 0 head, 1 collect, 2 clean, 3 update, 4 about, 5
        // feedback. The numbers in onClick assume this order.
        items = new GropList<ListModel>();
        
        ListModel headItem = new ListModel();
        headItem.layout = R.layout.setting_item_one;
        headItem.type = ListType.Custom;
        
        ListModel collect = new ListModel();
        collect.text = getText(R.string.setting_collect).toString();
        
        ListModel clean = new ListModel();
        clean.text = getText(R.string.setting_clean).toString();
        
        ListModel update = new ListModel();
        update.text = getText(R.string.setting_update).toString();
        
        ListModel about = new ListModel();
        about.text = getText(R.string.setting_about).toString();
        
        ListModel fedBack = new ListModel();
        fedBack.text = getText(R.string.setting_feddback).toString();
        
        items.addAll(Arrays.asList(headItem));
        items.addAll(Arrays.asList(collect));
        items.addAll(Arrays.asList(clean, update, about, fedBack));
        adapter = new MainSettingAdapter(this, this, items);
        listView.setAdapter(adapter);
    }
    
    /**
     * The adapter is also the click listener for every row it wires, so one onClick serves them
     * all.
     */
    public static class MainSettingAdapter extends SettingItemAdapter implements View.OnClickListener
    {
        
        final SettingMainActivity activity;
        
        public MainSettingAdapter(SettingMainActivity activity, Context context, GropList<ListModel> items)
        {
            super(context, items);
            this.activity = activity;
        }
        
        @Override
        public void bindExtra(int index, ViewHolder holder, ListModel model)
        {
            if (index == 0)
            {
                BitmapDisplayConfig config = new BitmapDisplayConfig();
                config.setLoadingDrawable(activity.getResources().getDrawable(R.drawable.head_default));
                config.setLoadFailedDrawable(activity.getResources().getDrawable(R.drawable.head_default));
                // Only the SONG_BASE_PATH branch attaches HeadLoadCallBack, so only that avatar
                // falls back to the local file when the load fails.
                if (UserManager.getInstance().getUser().isOtheLogin())
                {
                    HttpBitmapUtils.getInstance(activity.getActivity()).displaySmall(holder.image2,
                        UserManager.getInstance().getUser().getHeadimgurl(),
                        config);
                }
                else
                {
                    HttpBitmapUtils.getInstance(activity.getActivity()).displaySmall(holder.image2,
                        SystemConfig.SONG_BASE_PATH + UserManager.getInstance().getUser().getHeadimgurl(),
                        config,
                        new HeadLoadCallBack(this));
                }
                
                holder.title1.setText(UserManager.getInstance().getUser().name);
                holder.line1.setOnClickListener(this);
                holder.line1.setTag(model);
                
                // The row and the avatar image both carry the head model, so tapping either opens
                // the gallery picker.
                holder.image2.setOnClickListener(this);
                holder.image2.setTag(model);
                // Stored here so that later uploads and the load fallback reach the view shown in
                // this row.
                activity.avatarView = holder.image2;
            }
            else if (index == 1 || index == 2 || index == 3 || index == 4 || index == 5 || index == 6)
            {
                holder.line1.setOnClickListener(this);
                holder.line1.setTag(model);
            }
        }
        
        @Override
        public void onClick(View view)
        {
            // The index comes from the ListModel in the view's tag, so only views tagged in
            // bindExtra can use this listener.
            int index = ((ListModel)view.getTag()).position;
            if (index == 0)
            {
                // Picks from external images; the result comes back to onActivityResult as request
                // 1000.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // 1000: 从相册选择头像
                activity.startActivityForResult(intent, 1000);
                
            }
            else if (index == 1)
            {
                activity.startActivity(new Intent(activity, SettingCollectActivity.class));
            }
            else if (index == 2)
            {
                // Clearing removes the app's root directory when there is one, then clears the
                // image disk cache, and shows the success toast in either case.
                if (FileUtils.getRootDir() != null)
                {
                    FileUtils.deleteFile(FileUtils.getRootDir());
                }
                HttpBitmapUtils.getInstance(activity.getActivity()).clearDiskCache();
                
                ToastUtil.getInstance().toastInCenter(activity.getText(R.string.setting_clearcache_success)
                    .toString());
            }
            else if (index == 3)
            {
                ToastUtil.getInstance().toastInCenter(activity.getText(R.string.check_update_start).toString());
                // The toast marks the start of the check; CollectionService reports the result
                // through MyUpdateHttpCallBack.
                CollectionService.getInstance()
                    .checkVersion(new MyUpdateHttpCallBack(activity.getActivity(), true));
            }
            else if (index == 4)
            {
                activity.startActivity(new Intent(activity, AboutActivity.class));
            }
            else if (index == 5)
            {
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
            }
        }
    }
    
    /**
     * A fixed file under the SD-card root that uploadAvatar writes and HeadLoadCallBack reads as
     * its fallback.
     */
    public String getAvatarPath()
    {
        return FileUtils.getSdcardRootDir() + "touxiang.jpg";
    }
    
    private void cropImage(Uri uri)
    {
        // Requests a square crop scaled to 120 by 120; return-data asks for the bitmap in the
        // result's "data" extra, which case 1002 reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        // 1002: 裁剪头像
        startActivityForResult(intent, 1002);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the picker or the cropper leaves the
        // avatar unchanged.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 1000:
                    // The URI of the picked image goes to the cropper instead of being uploaded
                    // directly.
                    cropImage(data.getData());
                    break;
                
                case 1002:
                    // If the intent or its "data" bitmap is missing, nothing is uploaded.
                    if (data != null)
                    {
                        Bitmap imageBit = data.getParcelableExtra("data");
                        if (imageBit != null)
                        {
                            uploadAvatar(imageBit);
                        }
                    }
                    break;
                
                default:
                    break;
            }
        }
    }
}
