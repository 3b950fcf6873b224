/*
 * Bitmap-load callback for the avatar on the main settings screen, attached only when the head
 * image URL is built from SONG_BASE_PATH. A successful load goes straight into the requesting
 * view. A failed one falls back to the file at getAvatarPath, where uploadAvatar saves the avatar,
 * and then to the head_default drawable.
 */
package com.mivivel.csdplatform.biz.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.per.weifojing.R;
import com.mivivel.csdplatform.lib.log.LogGloble;

class HeadLoadCallBack extends BitmapLoadCallBack
{
    
    final SettingMainActivity.MainSettingAdapter adapter;
    
    HeadLoadCallBack(SettingMainActivity.MainSettingAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
        BitmapLoadFrom from)
    {
        ((ImageView)container).setImageBitmap(bitmap);
    }
    
    @Override
    public void onLoadFailed(View container, String uri, Drawable drawable)
    {
        try
        {
            // The fallback draws into the activity's avatarView, which bindExtra points at the
            // head row's image2; decodeFile returns null when the file is missing or cannot be
            // decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(adapter.activity.getAvatarPath());
            if (bitmap != null)
            {
                adapter.activity.avatarView.setImageBitmap(bitmap);
            }
            else
            {
                adapter.activity.avatarView.setImageResource(R.drawable.head_default);
            }
        }
        catch (Exception e)
        {
            // Any exception is only logged under the activity's TAG.
            LogGloble.e(adapter.activity.TAG, e.getMessage(), e);
        }
    }
}
