/*
 * Binds a list of string-keyed maps to list rows. getView inflates or recycles a row, keeps its
 * child views in an ItemViewHolder stored as the row's tag, and fills them from the map at that
 * position. Every row gets the same click listener, and the row's map is set as the clicked view's
 * tag so the listener can tell which item was chosen. Row images are loaded through the hosting
 * BizBaseAct.
 */
package com.mivivel.csdplatform.biz.art;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.lib.constant.SystemConfig;

import java.util.List;
import java.util.Map;

public class ThirdListAdapter extends BaseAdapter
{
    private Context context;
    private View.OnClickListener itemClickListener;
    private LayoutInflater inflater;
    private List<Map<String, Object>> dataList;

    /**
     * The context must be a BizBaseAct, because getView casts it to load row images.
     */
    public ThirdListAdapter(Context context,
            List<Map<String, Object>> dataList)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public View.OnClickListener getItemClickListener()
    {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only the reference is swapped; the list shows the new data once notifyDataSetChanged is
     * called on this adapter.
     */
    public void setDataList(List<Map<String, Object>> dataList)
    {
        this.dataList = dataList;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so getView is not asked for any row.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Log.e("method", "getView");
        View view = null;
        ItemViewHolder holder = null;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // children are looked up once; recycled rows get their holder back from the tag.
        if (convertView == null)
        {
            holder = new ItemViewHolder(this);
            view = inflater
                    .inflate(R.layout.virtuosity_third_list_item, null);

            holder.layoutFull = (LinearLayout) view
                    .findViewById(R.id.layout_full);
            holder.imageItem = (ImageView) view.findViewById(R.id.image_item);
            holder.title1 = (TextView) view.findViewById(R.id.tv_title1);
            holder.title2 = (TextView) view.findViewById(R.id.tv_title2);
            holder.title2Sub = (TextView) view.findViewById(R.id.tv_title2_e);
            holder.title3 = (TextView) view.findViewById(R.id.tv_title3);
            holder.title3Sub = (TextView) view.findViewById(R.id.tv_title3_e);

            // 将控件的引用添加到item中
            view.setTag(holder);
        } else
        {
            view = convertView;
            // 从item中获取控件的引用
            holder = (ItemViewHolder) view.getTag();
        }
        Map<String, Object> entity = dataList.get(position);
        // Listener and tag are set again on every bind because a recycled row still carries the
        // previous item's map.
        holder.layoutFull.setOnClickListener(getItemClickListener());
        holder.layoutFull.setTag(entity);
        ((BizBaseAct) context).loadImageView(
                holder.imageItem,
                SystemConfig.SONG_BASE_PATH
                        + (String) entity.get("head_pic"));
        // Map values must be Strings or these casts throw.
        holder.title1.setText((String) entity.get("name"));
        holder.title2.setText((String) entity.get("material"));
        holder.title2Sub.setText((String) entity.get("e_material"));
        // The two values are joined with a space, so a missing value shows as the word null; for
        // example, location X with no age shows as X null.
        holder.title3.setText((String) entity.get("location") + " "
                + (String) entity.get("age"));
        holder.title3Sub.setText((String) entity.get("e_location") + " "
                + (String) entity.get("e_age"));

        return view;
    }
}
