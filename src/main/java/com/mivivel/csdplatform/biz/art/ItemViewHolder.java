/*
 * Keeps the child views of one inflated list row so ThirdListAdapter can reuse them through the
 * row's tag without looking them up again.
 */
package com.mivivel.csdplatform.biz.art;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder
{
    public LinearLayout layoutFull;
    public ImageView imageItem;
    public TextView title1;
    public TextView title2;
    public TextView title2Sub;
    public TextView title3;
    public TextView title3Sub;
    final ThirdListAdapter adapter;

    public ItemViewHolder(ThirdListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
