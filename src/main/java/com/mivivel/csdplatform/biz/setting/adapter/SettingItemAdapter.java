/*
 * Renders each entry of a GropList of ListModel rows as a settings list row for an Android list
 * view. getView inflates either the shared item layout or the row's own layout, binds a ViewHolder
 * to it by injection, fills the standard left, center and right areas for non-custom rows, and
 * then hands every row to the subclass through bindExtra. The adapter reads the list it was given
 * on every call, so changes to that list show after the view is refreshed.
 */
package com.mivivel.csdplatform.biz.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.biz.model.GropList;
import com.mivivel.csdplatform.biz.model.ListModel;
import com.mivivel.csdplatform.biz.model.ListModel.ViewType;
import com.mivivel.csdplatform.lib.constant.LayoutValue;

public abstract class SettingItemAdapter  extends BaseAdapter{
   
	private Context context;
    private GropList<ListModel> items;
    /**
     * Use this constructor to create new instance.
     * 
     * @category constructor
     * @param context
     * @param items
     */
    public SettingItemAdapter(Context context, GropList<ListModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * get model by position
     * 
     * @param position
     * @return
     */
    public ListModel getModel(int position) {
        return items.get(position);
    }

    @Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup viewgroup) {
		// The row's own index is written back into the model, so a model shared between positions
		// keeps only the last index drawn.
		final ListModel model = items.get(position);
		 model.position = position;
		 // A new holder and a newly inflated view are made on every call, and the recycled view
		 // passed in is not reused.
		 ViewHolder holder = new ViewHolder();
		// 默认模式加载
		if (model.type != ListModel.ListType.Custom) {
			 v = View.inflate(context,R.layout.setting_comm_item,null);
		} else {
			// 自定义模式加载数据
 
			 v = View.inflate(context,model.layout,null);
		}
		 // Injection fills the holder fields from the inflated view; line2 and line3 are
		 // null-checked because a layout may not contain them.
		 ViewUtils.inject(holder, v); 
	    //公共类公共布局共享时进行处理渲染
		if (holder.line2!= null) {
			holder.line2.setVisibility(View.GONE);
		}
		if (holder.line3!= null) {
			holder.line3.setVisibility(View.GONE);
		}
		 // 最后一行需要隐藏view
		 if (position == getCount() - 1) {
			 holder.view.setVisibility(View.GONE);
		 }
		// 默认模式,需要填充的数据有Type,Text,Desc,CenterType,RightType
		if (model.type != ListModel.ListType.Custom) {
			// 初始化左边布局左边标题
			holder.title1.setText(model.text);
			if (!TextUtils.isEmpty(model.desc)) {
				holder.title2.setText(model.desc);
				ViewGroup.LayoutParams layoutParams = holder.title2.getLayoutParams();
				// The description takes two thirds of the screen width, for example 1080 - 360 =
				// 720 pixels.
				layoutParams.width = LayoutValue.SCREEN_WIDTH - LayoutValue.SCREEN_WIDTH/3;
				holder.title2.setLayoutParams(layoutParams);
				holder.title2.setVisibility(View.VISIBLE);
			}
			// 加载中间布局
			if (model.centerType == ViewType.Text) {
				if (!TextUtils.isEmpty(model.centertext)) {
					holder.title3.setText(model.centertext);
					holder.title3.setVisibility(View.VISIBLE);
				}
			} else if (model.centerType == ViewType.Button) {
				// Unlike the Text case, Button and Edit are shown even when centertext is empty.
				holder.title4.setVisibility(View.VISIBLE);
				holder.title4.setText(model.centertext);
			} else if (model.centerType == ViewType.Edit) {
				holder.editText.setVisibility(View.VISIBLE);
				holder.editText.setText(model.centertext);
			} 
			// 加载右边布局
			if (model.rightType == ViewType.Check) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.image3.setVisibility(View.GONE);
			} else if (model.rightType == ViewType.Edit) {
				holder.checkBox.setVisibility(View.GONE);
				holder.image3.setVisibility(View.VISIBLE);
				holder.image3.setImageResource(R.drawable.icon_setting_edit);
			} else if (model.rightType == ViewType.No) {
				holder.checkBox.setVisibility(View.GONE);
				holder.image3.setVisibility(View.GONE);
			} else {
				holder.checkBox.setVisibility(View.GONE);
				holder.image3.setVisibility(View.VISIBLE);
			}

		}
		 // Runs for default and custom rows alike, after the defaults, so the subclass can
		 // override any visibility or text set above.
		 bindExtra(position,holder, model);
		// 返回view视图
		return v;
	}
 
	public abstract void bindExtra(int index, ViewHolder holder, ListModel model);

}
