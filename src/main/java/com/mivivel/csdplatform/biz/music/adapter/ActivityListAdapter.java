/*
 * Shows activities in a list, where each item is a Map of fields. createItemView inflates the row
 * layout. bindItemView casts the item and fills the name, the summary rendered from HTML, and a
 * small head picture loaded from SONG_BASE_PATH plus the head_pic field.
 */
package com.mivivel.csdplatform.biz.music.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;

import java.util.List;
import java.util.Map;

public class ActivityListAdapter extends BaseListAdapter {

	public ActivityListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View createItemView(Context context, int position) {
		// The row is inflated with no parent, so the list view supplies its layout params when it
		// adds the row.
		return LayoutInflater.from(context).inflate(R.layout.actvities_item_layout, null);
	}

	@Override
	public void bindItemView(int position, ViewHolder holder, Object obj) {
		// Every list item must be a Map; any other type fails here with a ClassCastException when
		// its row is bound.
		fillActivityView(position, holder, (Map<String, Object>) obj);
	}
	public void fillActivityView(int position, ViewHolder holder, Map<String, Object> act) {
		holder.title1.setText(getValue(act, "name"));
		holder.title2.setText(Html.fromHtml(getValue(act, "summary")));
		HttpBitmapUtils.getInstance(context).displaySmall(holder.image1, SystemConfig.SONG_BASE_PATH+getValue(act, "head_pic"));
	}
	

}
