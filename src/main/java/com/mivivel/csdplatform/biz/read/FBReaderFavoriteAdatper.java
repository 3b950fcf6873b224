/*
 * Binds one FBReader bookmark per list row for the bookmark dialog. The row and its image both
 * carry the bookmark as tag and share the adapter's click listener. Row colours follow the saved
 * day or night mode.
 */
package com.mivivel.csdplatform.biz.read;

import android.content.Context;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;

import java.util.List;

import org.geometerplus.fbreader.book.Bookmark;

/**
 * Same as BookFavoriteAdatper, but lists FBReader Bookmark objects and shows their getText().
 */
public class FBReaderFavoriteAdatper extends BaseListAdapter<Bookmark> {

	public FBReaderFavoriteAdatper(Context context, List<Bookmark> list) {
		super(context, list);
	}

	@Override
	public void bindItemView(int position, ViewHolder holder, Bookmark bookmark) {
		// Row and image share one listener; the dialog tells them apart by view id and reads the
		// bookmark back from the tag.
		holder.layout.setOnClickListener(getOnClickListener());
		holder.layout.setTag(bookmark);
		holder.layout.setBackgroundColor(bgColor);
		holder.image1.setOnClickListener(getOnClickListener());
		holder.image1.setTag(bookmark);
		holder.title1.setText(bookmark.getText());
		holder.title1.setTextColor(textColor);
		
		// Mode 0 gives day colors and any other value gives night colors. These replace the
		// bgColor and textColor set just above.
		if (BookSetting.getBookMode() == BookInfo.Day_Mode) {
			holder.title1.setTextColor(context.getResources().getColor(R.color.book_text));
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.book_bg));
		} else {
			holder.title1.setTextColor(context.getResources().getColor(R.color.book_text_night));
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.book_night_bg));
		}
	}

	@Override
	public View createItemView(Context context, int position) {
		return View.inflate(context, R.layout.bookfavorite_item, null);
	}
	
	private int bgColor;

	private int textColor;
}
