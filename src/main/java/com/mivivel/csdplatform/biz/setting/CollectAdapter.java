/*
 * Binds collection entries into rows inflated from collect_item. Each entry is a map whose nested
 * "content" map holds the fields shown. The base adapter calls createItemView and bindItemView,
 * and bindItemView only casts and forwards to bindCollectItem. That method fills the title, a
 * subtitle that depends on the type, and a small image. The base adapter's shared listener handles
 * clicks and gets the raw map back from the view tag.
 */
package com.mivivel.csdplatform.biz.setting;

import android.content.Context;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;

import java.util.List;
import java.util.Map;

public class CollectAdapter extends BaseListAdapter
{
    
    public CollectAdapter(Context context, List<?> datas)
    {
        super(context, datas);
    }
    
    @Override
    public View createItemView(Context context, int index)
    {
        return View.inflate(context, R.layout.collect_item, null);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void bindItemView(final int index, ViewHolder holder, Object data)
    {
        // The unchecked cast assumes every data item is a Map<String, Object>; any other type
        // throws ClassCastException here.
        bindCollectItem(index, holder, (Map<String, Object>)data);
    }
    
    @SuppressWarnings("unchecked")
    public void bindCollectItem(int index, ViewHolder holder, Map<String, Object> map)
    {
        // Every field shown comes from the nested "content" map; only target_type is read from the
        // outer map.
        String name = (String)((Map<String, Object>)map.get("content")).get("name");
        // The row and image1 share one listener and both carry the whole map as their tag, so the
        // handler can identify the entry without its position.
        holder.layout.setOnClickListener(getOnClickListener());
        holder.layout.setTag(map);
        holder.image1.setOnClickListener(getOnClickListener());
        holder.image1.setTag(map);
        
        holder.title1.setText(name);
        // Type "2" shows artist and album, "1" shows the material, location and age fields, and
        // "3" shows the author. Any other type empties title2.
        if ("2".equals(map.get("target_type")))
        {
            String artistName = (String)((Map<String, Object>)map.get("content")).get("artist_name");
            String albumName = (String)((Map<String, Object>)map.get("content")).get("album_name");
            holder.title2.setText(artistName + "\n" + albumName);
        }
        else if ("1".equals(map.get("target_type")))
        {
            String material = (String)((Map<String, Object>)map.get("content")).get("material");
            String materialEn = (String)((Map<String, Object>)map.get("content")).get("e_material");
            String location = (String)((Map<String, Object>)map.get("content")).get("location");
            String age = (String)((Map<String, Object>)map.get("content")).get("age");
            String locationEn = (String)((Map<String, Object>)map.get("content")).get("e_location");
            String ageEn = (String)((Map<String, Object>)map.get("content")).get("e_age");
            // For example, material "M", e_material "E", location "L", age "A", e_location "EL"
            // and e_age "EA" give "M | E | L" on the first line and "A | EL | EA" on the second.
            holder.title2.setText(material + " | " + materialEn + " | " + location + "\n" + age + " | " + locationEn + " | " + ageEn);
        }
        else if ("3".equals(map.get("target_type")))
        {
            String author = (String)((Map<String, Object>)map.get("content")).get("author");
            holder.title2.setText(author);
        }
        else
        {
            holder.title2.setText("");
        }
        
        // The image path is head_pic appended to SONG_BASE_PATH, so head_pic is taken as a
        // relative path.
        HttpBitmapUtils.getInstance(context).displaySmall(holder.image2,
            SystemConfig.SONG_BASE_PATH + (String)((Map<String, Object>)map.get("content")).get("head_pic"));
    }
    
}
