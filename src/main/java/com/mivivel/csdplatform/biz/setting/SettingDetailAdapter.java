/*
 * Adds behaviour for particular rows on top of SettingItemAdapter for SettingDetailActivity: the
 * first row gets the user's avatar and name, and the last row logs out. Rows are told apart only
 * by index, so the code relies on the activity placing the head row first and the logout row at
 * items.size() - 1.
 */
package com.mivivel.csdplatform.biz.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.per.weifojing.R;
import com.mivivel.csdplatform.MainActivity;
import com.mivivel.csdplatform.base.ActivityStack;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.biz.login.LoginActivity;
import com.mivivel.csdplatform.biz.model.GropList;
import com.mivivel.csdplatform.biz.model.ListModel;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.biz.setting.adapter.SettingItemAdapter;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;

public class SettingDetailAdapter extends SettingItemAdapter
{
    /**
     * Used for resources, for starting activities and for reading items to find the last row.
     */
    final SettingDetailActivity activity;
    
    public SettingDetailAdapter(SettingDetailActivity activity, Context context, GropList<ListModel> items)
    {
        super(context, items);
        this.activity = activity;
    }
    
    @Override
    public void bindExtra(int index, ViewHolder holder, ListModel model)
    {
        if (index == 0)
        {
            // head_default serves both as the placeholder while the image loads and as the image
            // after a failed load.
            BitmapDisplayConfig config = new BitmapDisplayConfig();
            config.setLoadingDrawable(activity.getResources().getDrawable(R.drawable.head_default));
            config.setLoadFailedDrawable(activity.getResources().getDrawable(R.drawable.head_default));
            // As on the main settings screen, the head image URL is used as is for other logins and
            // is relative to SONG_BASE_PATH otherwise.
            HttpBitmapUtils.getInstance(activity.getActivity()).displaySmall(holder.image2,
                (UserManager.getInstance().getUser().isOtheLogin() ? "" : SystemConfig.SONG_BASE_PATH)
                    + UserManager.getInstance().getUser().getHeadimgurl(),
                config);
            holder.title1.setText(UserManager.getInstance().getUser().name);
            holder.image1.setVisibility(View.GONE);
        }
        else if (index == activity.items.size() - 1)
        {
            holder.line1.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    // The logout click closes any progress dialog and opens LoginActivity, with
                    // MainActivity's class name as To_Activity and false as Is_Showback. It then
                    // finishes the stacked activities other than LoginActivity, so this screen
                    // closes with the rest.
                    DialogManager.getInstance().dissMissProgressDialog();
                    Intent intent = new Intent(activity.getActivity(), LoginActivity.class);
                    intent.putExtra("To_Activity", MainActivity.class.getName());
                    intent.putExtra("Is_Showback", false);
                    activity.startActivity(intent);
                    // This runs after startActivity, so the login screen has already been
                    // requested before the other activities close.
                    ActivityStack.getInstance().finishAllExcept(LoginActivity.class.getName());
                }
            });
            holder.line1.setTag(model);
        }
    }
    
}
