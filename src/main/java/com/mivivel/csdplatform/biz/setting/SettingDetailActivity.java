/*
 * Profile detail screen: a custom head row first, then five read-only profile rows when a user is
 * logged in, then a logout row last. initItems builds the rows from UserManager's current user and
 * hands them to SettingDetailAdapter. The adapter binds the head row's avatar and name and wires
 * the logout click. It finds the logout row by comparing the index with items.size() - 1.
 */
package com.mivivel.csdplatform.biz.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseActivity;
import com.mivivel.csdplatform.biz.model.GropList;
import com.mivivel.csdplatform.biz.model.ListModel;
import com.mivivel.csdplatform.biz.model.ListModel.ListType;
import com.mivivel.csdplatform.biz.model.ListModel.ViewType;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingDetailActivity extends BaseActivity
{
    @ViewInject(R.id.listview)
    private ListView listView;
    
    /**
     * Package-visible so that SettingDetailAdapter can read its size to find the logout row.
     */
    GropList<ListModel> items;
    
    private SettingDetailAdapter adapter;
    
    /**
     * Null and empty values both become "-", so a missing phone shows as the phone label followed
     * by "-".
     */
    public String valueOrDash(String value)
    {
        if (TextUtils.isEmpty(value))
        {
            return "-";
        }
        return value;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        // Injection must follow setContentView so that the listview exists, and must come before
        // initItems, which sets its adapter.
        ViewUtils.inject(this);
        initItems();
        initTopbar();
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
        items = new GropList<ListModel>();
        
        ListModel headItem = new ListModel();
        // Custom layout for the avatar-and-name row, which the adapter binds at index 0.
        headItem.layout = R.layout.setting_item_one;
        headItem.type = ListType.Custom;
        
        List<ListModel> setModels = new ArrayList<ListModel>();
        
        User user = UserManager.getInstance().getUser();
        // Without a user there are two items, with logout at index 1; with a user there are seven,
        // with logout at index 6.
        if (user != null)
        {
            ListModel model = new ListModel();
            model.text = getText(R.string.lable_real_name).toString() + valueOrDash(user.nick_name);
            model.rightType = ViewType.No;
            setModels.add(model);
            model = new ListModel();
            // A sex value of "1" shows the man string; any other value, null included, shows
            // woman.
            model.text =
                getText(R.string.lable_sex).toString()
                    + ("1".equals(user.sex) ? getText(R.string.man).toString() : getText(R.string.woman)
                        .toString());
            model.rightType = ViewType.No;
            setModels.add(model);
            model = new ListModel();
            model.text = getText(R.string.lable_phone).toString() + valueOrDash(user.phone);
            model.rightType = ViewType.No;
            setModels.add(model);
            model = new ListModel();
            model.text = getText(R.string.lable_email).toString() + valueOrDash(user.email);
            model.rightType = ViewType.No;
            setModels.add(model);
            model = new ListModel();
            model.text = getText(R.string.lable_address).toString() + valueOrDash(user.address);
            model.rightType = ViewType.No;
            setModels.add(model);
        }
        
        ListModel logoutItem = new ListModel();
        logoutItem.text = getText(R.string.exit_login).toString();
        logoutItem.rightType = ViewType.No;
        
        // This insertion order fixes the indexes the adapter relies on: the head row at 0 and
        // logout at the end.
        items.addAll(Arrays.asList(headItem));
        items.addAll(setModels);
        items.addAll(Arrays.asList(logoutItem));
        adapter = new SettingDetailAdapter(this, this, items);
        listView.setAdapter(adapter);
    }
}
