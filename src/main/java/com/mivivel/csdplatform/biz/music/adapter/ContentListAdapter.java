/*
 * Shows content entries, each a Map, in the shared music row layout. Each row gets the name, the
 * content field rendered from HTML, and a small picture from SONG_BASE_PATH plus head_pic. The two
 * action images of that layout are hidden because content rows have no add or download actions.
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

public class ContentListAdapter extends BaseListAdapter {
	public ContentListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public void bindItemView(int position, ViewHolder holder, Object obj) {
		// Each list item must be a Map, or the cast throws when the row is bound.
		fillContentView(position, holder, (Map<String, Object>) obj);
	}

	@Override
	public View createItemView(Context context, int position) {
		return LayoutInflater.from(context).inflate(R.layout.music_item_layout, null);
	}

	public void fillContentView(int position, ViewHolder holder, Map<String, Object> content) {
		holder.title1.setText(getValue(content, "name"));
		holder.title2.setText(Html.fromHtml(getValue(content, "content")));
		// These are the views that CommendListAdapter uses as its download and add buttons.
		holder.image2.setVisibility(View.GONE);
		holder.image3.setVisibility(View.GONE);
		HttpBitmapUtils.getInstance(context).displaySmall(holder.image1, SystemConfig.SONG_BASE_PATH+getValue(content, "head_pic"));
	}
	

}
