/*
 * Turns a list of section maps into rows. Each row shows the section's name and a small image
 * fetched from SystemConfig.SONG_BASE_PATH plus its head_pic, and every row's layout shares one
 * click listener.
 */
package com.mivivel.csdplatform.biz.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;

import java.util.List;
import java.util.Map;

/**
 * Rows of sections (maps with "id", "name" and "head_pic"). A tapped row hands its map to the item
 * click listener as the tag of the clicked view.
 */
public class ArtCategoryAdapter extends BaseListAdapter<Map<String, Object>>
{
    public ArtCategoryAdapter(Context context, List<Map<String, Object>> list)
    {
        super(context, list);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener)
    {
        setOnClickListener(itemClickListener);
    }

    @Override
    public View createItemView(Context context, int position)
    {
        return LayoutInflater.from(context).inflate(R.layout.art_first_list_item, null);
    }

    @Override
    public void bindItemView(int position, ViewHolder holder, Map<String, Object> section)
    {
        // The tag is set on every bind because rows are reused. If holder.layout were the row's
        // root view, this would replace the ViewHolder tag, and BaseListAdapter would rebuild the
        // row each time.
        holder.layout.setTag(section);
        holder.layout.setOnClickListener(getOnClickListener());
        holder.title1.setText(getValue(section, "name"));
        // A missing head_pic makes getValue return "", so the image request goes to the base path
        // alone.
        HttpBitmapUtils.getInstance(context).displaySmall(holder.image1,
                SystemConfig.SONG_BASE_PATH + getValue(section, "head_pic"));
    }
}
