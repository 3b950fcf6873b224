/*
 * Supplies rows to an AdapterView from a list the adapter owns. getView builds a row through
 * createItemView only when it is not offered a reusable row tagged with a ViewHolder, injects that
 * holder's fields from the new row, and then always calls bindItemView with the row's data. The
 * list is never null: the constructor and setData both turn null into an empty list, so getCount
 * returns 0.
 */
package com.mivivel.csdplatform.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表适配器基类：子类建行 View，并把数据绑到注入好的 ViewHolder 上
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	private List<T> datas;
	private View.OnClickListener onClickListener;

	public BaseListAdapter(Context context, List<T> datas) {
		this.context = context;
		this.datas = datas == null ? new ArrayList<T>() : datas;
	}

	public abstract View createItemView(Context context, int index);

	public abstract void bindItemView(int index, ViewHolder holder, T data);

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// 行的根 View 的 tag 可能被子类改写，此时重新建行
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			convertView = createItemView(context, position);
			holder = new ViewHolder();
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and reused rows alike, so bindItemView must set every view it touches, or a
		// reused row keeps the previous item's values.
		bindItemView(position, holder, getItem(position));
		return convertView;
	}

	public List<T> getData() {
		return datas;
	}

	public void setData(List<T> datas) {
		this.datas = datas == null ? new ArrayList<T>() : datas;
		notifyDataSetChanged();
	}

	/** 换成新数据并刷新 */
	public void changeData(List<T> datas) {
		setData(datas);
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		// The listener is only stored here; subclasses decide which views receive it, and rows
		// already bound keep the old listener until they are bound again.
		this.onClickListener = onClickListener;
	}

	/** 取 map 中 key 的值的文本，没有时为 "" */
	public String getValue(Map<String, Object> map, String key) {
		// A null map, a missing key and a null value all give ""; any other value goes through
		// String.valueOf, so Integer 12 gives "12".
		Object value = map == null ? null : map.get(key);
		return value == null ? "" : String.valueOf(value);
	}
}
