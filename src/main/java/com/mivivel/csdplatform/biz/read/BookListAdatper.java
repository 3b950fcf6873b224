/*
 * Lists books from BookModel objects: cover from SONG_BASE_PATH plus head_pic, name, and author.
 * The row and the cloud icon share the base adapter's click listener, with the model as their tag.
 * Whether the book is already on the device decides between the finished icon and the clickable
 * cloud icon.
 */
package com.mivivel.csdplatform.biz.read;

import android.content.Context;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.http.HttpBitmapUtils;

import java.util.List;

public class BookListAdatper extends BaseListAdapter<BookModel> {

	public BookListAdatper(Context context, List<BookModel> list) {
		super(context, list);
	}

	@Override
	public void bindItemView(int position, ViewHolder holder, BookModel bookModel) {
		HttpBitmapUtils.getInstance(context).displaySmall(holder.image1, SystemConfig.SONG_BASE_PATH + bookModel.head_pic);
		holder.layout.setOnClickListener(getOnClickListener());
		holder.layout.setTag(bookModel);
		holder.title1.setText(bookModel.name);
		holder.title2.setText(bookModel.author);
		// The URL is built the same way as BookFileUtls.getBookUrl, so it maps to the same local
		// paths that were used when the book was saved.
		if (BookFileUtls.isLocalBook(SystemConfig.SONG_BASE_PATH + bookModel.book_path)) {
			holder.image2.setImageResource(R.drawable.book_down_finsh);
			// The listener is cleared because a recycled row may still carry the cloud icon's
			// click listener from a book that was not local.
			holder.image2.setOnClickListener(null);
		} else {
			holder.image2.setImageResource(R.drawable.book_yun);
			holder.image2.setOnClickListener(getOnClickListener());
			holder.image2.setTag(bookModel);
		}
	}

	@Override
	public View createItemView(Context context, int position) {
		return View.inflate(context, R.layout.booklist_item, null);
	}
}
