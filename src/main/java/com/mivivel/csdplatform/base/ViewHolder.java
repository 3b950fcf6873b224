/*
 * Holds row views as public fields that xUtils fills from the @ViewInject ids when
 * ViewUtils.inject is run on this holder and a view. Callers then read the fields directly, with
 * no lookup code in the class.
 */
package com.mivivel.csdplatform.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;

/**
 * 通过注解方式获取View
 */
public class ViewHolder extends BaseViewHolder {
    @ViewInject(R.id.tv1)
    public TextView title1;
    @ViewInject(R.id.tv2)
    public TextView title2;
    @ViewInject(R.id.tv3)
    public TextView title3;
    @ViewInject(R.id.tv4)
    public TextView title4;
    @ViewInject(R.id.checkbox3)
    public CheckBox checkBox;
    @ViewInject(R.id.editText1)
    public EditText editText;
    @ViewInject(R.id.img1)
    public ImageView image1;
    @ViewInject(R.id.img2)
    public ImageView image2;
    @ViewInject(R.id.img3)
    public ImageView image3;
    
    @ViewInject(R.id.liner1)
    public View line1;
    @ViewInject(R.id.liner2)
    public View line2;
    @ViewInject(R.id.liner3)
    public View line3;
    
    @ViewInject(R.id.layout1)
    public ViewGroup layout;
    
    @ViewInject(R.id.view1)
    public View view;
   
    

}
