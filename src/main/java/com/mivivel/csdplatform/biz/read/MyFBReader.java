/*
 * Runs an FBReader reading screen for one book model and adds a top bar and a bottom bar that a
 * single tap on the page shows or hides together. The book model arrives as the "book" extra set
 * by openBookActivity. It is read in onCreate and again in onNewIntent, and each read is followed
 * by the same setup: top bar, hidden bars, day or night colours, then the tap and seek-bar
 * listeners. The seek bar maps its zero-based progress to the text view's one-based page numbers.
 * Bookmarks for the book are kept through BookFileUtls: each add, remove or clear reads the stored
 * list, changes it and writes it back.
 */
package com.mivivel.csdplatform.biz.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.biz.book.BookService;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextView.PagePosition;

public class MyFBReader extends FBReader implements HttpCallBack {

	private static final String TAG = MyFBReader.class.getSimpleName();

	@ViewInject(R.id.mode_view)
	private TopbarView topbarView;

	@ViewInject(R.id.bottom_layout)
	private ViewGroup bottom_layout;
	@ViewInject(R.id.seekbar)
	private SeekBar seekbar;

	BookModel bookModel;

	/**
	 * Puts the FBReader book and bookmark into the intent through FBReaderIntents and the book
	 * model under "book". onCreate and onNewIntent read "book" back with getSerializableExtra, so
	 * BookModel must be Serializable.
	 */
	public static void openBookActivity(Context context, Book book, Bookmark bookmark, BookModel bookModel) {
		final Intent intent = new Intent(context, MyFBReader.class).setAction("android.fbreader.action.VIEW").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		FBReaderIntents.putBookExtra(intent, book);
		FBReaderIntents.putBookmarkExtra(intent, bookmark);
		intent.putExtra("book", bookModel);
		context.startActivity(intent);
	}

	private void setTopbar() {
		// ============设置标题栏===========
		TopbarView topbarView = getTopbarView();
		// The title falls back to an empty string when no book model came with the intent.
		topbarView.setTitle(bookModel != null ? bookModel.name : "");
		topbarView.setRightImage(R.drawable.topbar_collection);
		topbarView.setRightImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogManager.getInstance().showProgressDialog(getActivity());
				BookService.getInstance().addToCollection(new String[] { bookModel.id }, getActivity());
			}
		});
		topbarView.getRightTextView().setVisibility(View.VISIBLE);
		topbarView.getRightTextView().setBackgroundResource(R.drawable.book_favorite);

		topbarView.getRightTextView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Makes a bookmark at the current reading position and appends it to this book's
				// stored list. No duplicate check is made, so each tap adds an entry.
				Bookmark myCurrentBookmark = myFBReaderApp.createBookmark(80, true);
				saveBookMark(myCurrentBookmark);
			}
		});

		topbarView.setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * The bottom bar follows the top bar's state instead of its own, so the two switch together.
	 */
	public void toggleBars() {

		TopbarView topbarView = getTopbarView();
		if (topbarView.getView().getVisibility() == View.VISIBLE) {
			topbarView.getView().setVisibility(View.GONE);
			bottom_layout.setVisibility(View.GONE);
		} else {
			topbarView.getView().setVisibility(View.VISIBLE);
			bottom_layout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Set while the user drags the seek bar and cleared when the drag ends.
	 */
	volatile boolean myIsInProgress = false;

	private void setListener() {
		// A single tap on the current reading view toggles both bars.
		ZLApplication.Instance().getCurrentView().setOnSingleTap(new ZLView.SingleTap() {
			public boolean onSingleTap(int x, int y) {
				toggleBars();
				return true;
			}
		});

		// =====滚动条=========
		seekbar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Page 1 goes through gotoHome and any other page through gotoPage. The view widget is
			// then reset and repainted so that the new page is drawn.
			private void gotoPage(final int page) {
				final ZLTextView textView = myFBReaderApp.getTextView();
				if (page == 1) {
					textView.gotoHome();
				} else {
					textView.gotoPage(page);
				}
				myFBReaderApp.getViewWidget().reset();
				myFBReaderApp.getViewWidget().repaint();
			}

			public void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouch) {
				if (fromTouch) {
					// Progress is zero-based and pages are one-based: progress 0 opens page 1 and
					// progress 4 opens page 5. Changes made from code, where fromTouch is false,
					// do not move the page.
					final int page = progress + 1;
					gotoPage(page);
				}
			}

			public void onStartTrackingTouch(SeekBar seekbar) {
				myIsInProgress = true;
			}

			public void onStopTrackingTouch(SeekBar seekbar) {
				myIsInProgress = false;
			}

		});

		// Sizes the bar so that max is Total - 1 and progress is Current - 1. For a 10-page book
		// on page 3 that gives max 9 and progress 2. The values are written only when either one
		// differs.
		PagePosition pagePostion = myFBReaderApp.getTextView().pagePosition();

		if (seekbar.getMax() != pagePostion.Total - 1 || seekbar.getProgress() != pagePostion.Current - 1) {
			seekbar.setMax(pagePostion.Total - 1);
			seekbar.setProgress(pagePostion.Current - 1);
		}

	}

	@OnClick(R.id.addfont_view)
	public void onAddFontClick(View v) {
		LogGloble.d(TAG, "设置为大字体");
		myFBReaderApp.runAction("increaseFont");
	}

	@OnClick(R.id.subfont_view)
	public void onSubFontClick(View v) {
		LogGloble.d(TAG, "设置为小字体");
		myFBReaderApp.runAction("decreaseFont");
	}

	@OnClick(R.id.list_view)
	public void onListClick(View v) {
		// Loads this book's stored bookmarks and shows them in a cancelable dialog whose width is
		// set to the screen width.
		List<Bookmark> bookmarks = BookFileUtls.getBookmarks(bookModel);
		FBReaderFavoriteDialogView favoriteView = new FBReaderFavoriteDialogView(MyFBReader.this);
		favoriteView.setBookModels(bookmarks);
		DialogManager.getInstance().setCustomDialog(MyFBReader.this, favoriteView.getView());
		DialogManager.getInstance().getCustomDialog().setCancelable(true);
		LayoutParams params = DialogManager.getInstance().getCustomDialog().getWindow().getAttributes();
		params.width = LayoutValue.SCREEN_WIDTH;
		DialogManager.getInstance().showDialog();
	}

	@OnClick(R.id.mode_view)
	public void onModeClick(View v) {
		// Flips the saved mode first and then reads it back. Going from night to day marks the
		// button selected and runs the day action; going from day to night clears the selection
		// and runs night.
		BookSetting.saveBookMode(BookSetting.getBookMode() == BookInfo.Day_Mode ? BookInfo.Night_Mode : BookInfo.Day_Mode);
		if (BookSetting.getBookMode() == BookInfo.Day_Mode) {
			v.setSelected(true);
			myFBReaderApp.runAction("day");
		} else {
			v.setSelected(false);
			myFBReaderApp.runAction("night");
		}
		refreshMode();
	}

	/**
	 * Day mode sets a white title and the menu background on both bars. Night mode changes only
	 * the bottom bar background, and the top bar keeps its current colours. Both branches swap the
	 * four bottom icons.
	 */
	private void refreshMode() {
		if (BookSetting.getBookMode() == BookInfo.Day_Mode) {
			getTopbarView().getTitleView().setTextColor(Color.WHITE);
			getTopbarView().getView().setBackgroundColor(getResources().getColor(R.color.book_menu_bg));
			bottom_layout.setBackgroundColor(getResources().getColor(R.color.book_menu_bg));
			((ImageView) findViewById(R.id.addfont_view)).setImageResource(R.drawable.selector_book_font_add);
			((ImageView) findViewById(R.id.subfont_view)).setImageResource(R.drawable.selector_book_font_sub);
			((ImageView) findViewById(R.id.mode_view)).setImageResource(R.drawable.selector_book_font_mode);
			((ImageView) findViewById(R.id.list_view)).setImageResource(R.drawable.selector_book_font_list);
		} else {

			bottom_layout.setBackgroundColor(getResources().getColor(R.color.book_menu_night_bg));
			((ImageView) findViewById(R.id.addfont_view)).setImageResource(R.drawable.selector_book_font_add_night);
			((ImageView) findViewById(R.id.subfont_view)).setImageResource(R.drawable.selector_book_font_sub_night);
			((ImageView) findViewById(R.id.mode_view)).setImageResource(R.drawable.selector_book_font_mode_night);
			((ImageView) findViewById(R.id.list_view)).setImageResource(R.drawable.selector_book_font_list_night);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection fills the bottom bar and seek bar fields, so it must run before setTopbar,
		// refreshMode and setListener use them.
		ViewUtils.inject(this);
		bookModel = (BookModel) getIntent().getSerializableExtra("book");
		setTopbar();
		// Both bars start hidden, and a single tap on the page shows them.
		getTopbarView().getView().setVisibility(View.GONE);
		bottom_layout.setVisibility(View.GONE);
		refreshMode();
		setListener();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// bookModel is read again from the new intent, so the title and the bookmarks follow the
		// book now opened.
		super.onNewIntent(intent);
		bookModel = (BookModel) intent.getSerializableExtra("book");
		setTopbar();
		// After the new model is read, this repeats the same setup as onCreate.
		getTopbarView().getView().setVisibility(View.GONE);
		bottom_layout.setVisibility(View.GONE);
		refreshMode();
		setListener();
	}

	public MyFBReader getActivity() {
		return MyFBReader.this;
	}

	/**
	 * Built from the headView layout on the first call and cached in the field after that.
	 */
	public TopbarView getTopbarView() {
		if (topbarView == null) {
			View view = findViewById(R.id.headView);
			topbarView = new TopbarView(view);
		}
		return topbarView;
	}

	/**
	 * All four HttpCallBack methods return false without acting on the response.
	 */
	@Override
	public boolean httpCallBackPreFilter(CSDResponse response, String url) {
		return false;
	}

	@Override
	public boolean doException(CSDResponse response, String url) {
		return false;
	}

	@Override
	public boolean doSucess(CSDResponse response, String url) {
		return false;
	}

	@Override
	public boolean doFailure(HttpException error, String msg, String url) {
		return false;
	}

	/**
	 * 清除所有收藏
	 */
	public void clearBookmark() {
		// The stored list is emptied in memory and then written back.
		List<Bookmark> bookmarks = BookFileUtls.getBookmarks(bookModel);
		bookmarks.clear();
		BookFileUtls.saveBookmarks(bookModel, bookmarks);
		ToastUtil.getInstance().toastInCenter("清空成功");
	}

	public void saveBookMark(Bookmark bookmark) {
		List<Bookmark> bookmarks = BookFileUtls.getBookmarks(bookModel);
		bookmarks.add(bookmark);
		BookFileUtls.saveBookmarks(bookModel, bookmarks);
		ToastUtil.getInstance().toastInCenter("收藏成功");
	}

	public void removeBookmark(Bookmark bookmark) {
		List<Bookmark> bookmarks = BookFileUtls.getBookmarks(bookModel);
		// A match needs both the same page and equal text, and TextUtils.equals treats two null
		// texts as equal. Only the first match is removed. The loop breaks right after the remove,
		// so the for-each iterator is not advanced over the changed list.
		for (Bookmark oldBookmark : bookmarks) {
			if (oldBookmark.getPage() == bookmark.getPage() && TextUtils.equals(oldBookmark.getText(), bookmark.getText())) {
				bookmarks.remove(oldBookmark);
				break;
			}
		}
		BookFileUtls.saveBookmarks(bookModel, bookmarks);
		ToastUtil.getInstance().toastInCenter("删除成功");
	}

	public void setPage(Bookmark bookmark) {
		// Relaunches this activity with the open book, the chosen bookmark and the same book
		// model.
		MyFBReader.openBookActivity(getActivity(), myBook, bookmark, bookModel);
	}
}
