/*
 * Shows music entries, each a Map, in the shared music row layout without its action buttons. Each
 * row shows the name, the artist_name field rendered from HTML, and a small cover loaded from
 * SONG_BASE_PATH plus the cover_page field. Unlike ContentListAdapter, the picture comes from
 * cover_page, not head_pic.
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

public class MusicListAdapter extends BaseListAdapter {

    public MusicListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void bindItemView(int position, ViewHolder holder, Object obj) {
        // A non-Map item throws a ClassCastException when its row is bound.
        fillMusicView(position, holder, (Map<String, Object>) obj);
    }

    @Override
    public View createItemView(Context context, int position) {
        return LayoutInflater.from(context).inflate(R.layout.music_item_layout, null);
    }

    public void fillMusicView(int position, ViewHolder holder, Map<String, Object> music) {
        holder.title1.setText(getValue(music, "name"));
        holder.title2.setText(Html.fromHtml(getValue(music, "artist_name")));
        // Both action images are hidden, so this list only shows text and a cover.
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        HttpBitmapUtils.getInstance(context).displaySmall(holder.image1, SystemConfig.SONG_BASE_PATH + getValue(music, "cover_page"));
    }
}
