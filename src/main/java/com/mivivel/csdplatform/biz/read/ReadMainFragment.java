/*
 * Shows the list of books in a pull-to-refresh list, first from a cached JSON file and then from
 * the server. The first load and a pull-down replace the list, while a pull-up appends to it; the
 * isRefresh flag carries that choice from the request to its response in doSucess. Tapping a row
 * opens BookMainActivity when the book file is already local. Otherwise, or when the update icon
 * is tapped, a book-info request is made. Its response writes the info JSON, downloads the book
 * file with downFile and then opens the book.
 */
package com.mivivel.csdplatform.biz.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.MainActivity;
import com.mivivel.csdplatform.base.BizBaseFragment;
import com.mivivel.csdplatform.biz.book.BookService;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 读教义主页面
 */
public class ReadMainFragment extends BizBaseFragment {

	@ViewInject(R.id.listview)
	private PullToRefreshListView listView;

	private View view;

	/**
	 * The same list instance is handed to BookListAdatper and to requestBookList and is cleared
	 * and refilled in place.
	 */
	List<BookModel> mBookModels = new ArrayList<BookModel>();

	private BookListAdatper adatper;
	private long time = 0;
	boolean isRefresh = false;

	String request_last_url = null;

	private void loadLocalbookJson() {
		try {
			// Any failure here, such as I/O, bad JSON or a missing page or list, is caught and
			// printed, and mBookModels stays as it was.
			if (BookFileUtls.getBookMainJson() != null) {
				File mainJson = new File(BookFileUtls.getBookMainJson());
				if (mainJson.exists()) {
					byte[] bytes = FileUtils.readStreamToByte(new FileInputStream(BookFileUtls.getBookMainJson()));
					if (bytes != null) {
						BookModel bookData = MyJSON.parseObject(new String(bytes), BookModel.class);
						List<BookModel> list = bookData.page.list;
						mBookModels.clear();
						mBookModels.addAll(list);
						refreshView();
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final void openBookMain(BookModel model) {
		try {
			Intent intent = new Intent(getActivity(), BookMainActivity.class);
			intent.putExtra("book", model);
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void refreshView() {
		// A view made again (e.g. back from the back stack) has a list view without the adapter.
		if (adatper == null || listView.getRefreshableView().getAdapter() == null) {
			adatper = new BookListAdatper(getActivity(), mBookModels);
			adatper.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.layout1) {// 布局打开书籍
						final BookModel model = (BookModel) v.getTag();
						// The local check uses the full URL built from SONG_BASE_PATH and
						// book_path. doSucess uses that same URL to derive the download target.
						if (BookFileUtls.isLocalBook(SystemConfig.SONG_BASE_PATH + model.book_path)) {
							Intent intent = new Intent(getActivity(), BookMainActivity.class);
							intent.putExtra("book", model);
							startActivity(intent);
						} else {
							BookService.getInstance().requestBookInfo(model, ReadMainFragment.this);
						}
					} else if (v.getId() == R.id.img2) {// 更新
						final BookModel model = (BookModel) v.getTag();
						request_last_url = model.book_path;
						BookService.getInstance().requestBookInfo(model, ReadMainFragment.this);
					}
				}
			});
			listView.setAdapter(adatper);
		} else {
			// The same mBookModels instance is handed over again, and then the rows are redrawn.
			adatper.setData(mBookModels);
			adatper.notifyDataSetChanged();
		}
	}

	@Override
	public boolean doFailure(HttpException error, String msg, String url) {
		// Ends the pull-to-refresh animation before the base class handles the failure.
		listView.onRefreshComplete();
		return super.doFailure(error, msg, url);
	}

	@Override
	public boolean doSucess(CSDResponse response, String reqUrl) {
		DialogManager.getInstance().dissMissProgressDialog();
		// Only an error value of "0" counts as success. Any other value, including a missing one,
		// ends the refresh, shows a toast and returns true.
		String error = (String) response.getResult().get("error");
		if (!"0".equals(error)) {// 失败
			listView.onRefreshComplete();
			ToastUtil.getInstance().toastInCenter(getText(R.string.request_failed).toString());
			return true;
		}
		// Responses are routed by a substring of the request URL.
		if (reqUrl.contains("book_getlist")) {
			DialogManager.getInstance().dissMissProgressDialog();
			listView.onRefreshComplete();
			BookModel bookData = MyJSON.parseObject(MyJSON.toJSONString(response.getResult().get("data")), BookModel.class);
			if (bookData != null) {
				// The raw data JSON is written as the cache that loadLocalbookJson reads on the
				// next load.
				FileUtils.file_put_contents(BookFileUtls.getBookMainJson(), new ByteArrayInputStream(MyJSON.toJSONString(response.getResult().get("data")).getBytes()));
				List<BookModel> list = bookData.page.list;
				// A pull-down or the first load replaces the list, and a pull-up appends to it.
				// For example, 20 books shown plus 10 returned on a pull-up gives 30.
				if (isRefresh) {
					mBookModels.clear();
				}
				mBookModels.addAll(list);
			}

			refreshView();
			return super.doSucess(response, reqUrl);
		}
		if (reqUrl.contains("book_getinfo")) {
			DialogManager.getInstance().dissMissProgressDialog();
			List<BookModel> bookData = MyJSON.parseArray(MyJSON.toJSONString(response.getResult().get("data")), BookModel.class);
			if (bookData != null && !bookData.isEmpty()) {
				// Only the first book in the returned array is used. An empty or unparsed array
				// leads straight to the return.
				BookModel model = bookData.get(0);
				String bookUrl = SystemConfig.SONG_BASE_PATH + model.book_path;
				// If the path for the book cannot be created, nothing is written or downloaded.
				if (BookFileUtls.createFillBookPath(bookUrl)) {
					String fillBookJson = BookFileUtls.fillBookJson(bookUrl);
					String fillBookFile = BookFileUtls.fillBookFile(bookUrl);
					// The whole result, not just its data, is stored as the book's info JSON
					// before the download starts.
					FileUtils.file_put_contents(fillBookJson, new ByteArrayInputStream(MyJSON.toJSONString(response.getResult()).getBytes()));
					downFile(getActivity(), bookUrl, fillBookFile, model, adatper);
				} else {
					ToastUtil.getInstance().toastInCenter(getActivity(), "下载失败");
				}
			}
			return super.doSucess(response, reqUrl);
		}
		return super.doSucess(response, reqUrl);
	}

	/**
	 * Downloads url to target with xUtils and shows a progress dialog from the start of the
	 * download until it succeeds or fails.
	 */
	public void downFile(final Context context, String url, final String target, final BookModel model, final BookListAdatper adatper) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configResponseTextCharset("UTF-8");
		httpUtils.download(url, target, new RequestCallBack<File>() {
			@Override
			public void onStart() {
				super.onStart();
				DialogManager.getInstance().showProgressDialog(context);
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				DialogManager.getInstance().dissMissProgressDialog();
				// A failed download deletes whatever was written to target, so no partial file is
				// left at the book's path.
				new File(target).delete();
				ToastUtil.getInstance().toastInCenter(context, "下载失败，请查看网络状态");
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				DialogManager.getInstance().dissMissProgressDialog();
				// On success the list is redrawn and, if a model was given, BookMainActivity opens
				// for it.
				if (adatper != null) {
					adatper.notifyDataSetChanged();
				}
				if (model != null) {
					openBookMain(model);
				}

			}

		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Uses the view saved in onCreateView, which the fragment lifecycle runs before
		// onActivityCreated.
		View view = this.view.findViewById(R.id.topbar_layout);
		TopbarView topbarView = new TopbarView(view);
		topbarView.setTitle("典籍阅读");
		topbarView.getTitleView().setTextColor(Color.parseColor("#0b3261"));
		topbarView.getView().setBackgroundColor(Color.WHITE);
		topbarView.getLeftImageView().setImageResource(R.drawable.main_back);
		// ============设置标题栏===========
		topbarView.setLeftImageListener(new View.OnClickListener() {
			// The left button casts the host to MainActivity to open its menu, so this fragment
			// must be hosted by MainActivity.
			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).OpenLeftMenu(v);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.view = inflater.inflate(R.layout.read_main_layout, container, false);
		ViewUtils.inject(this, view); // 注入view和事件
		// Listeners, the cached list and the first request are set up here, after injection has
		// filled listView.
		setListViewListener();
		return view;
	}

	public void setListViewListener() {

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// isRefresh is read when the response arrives, so it holds the choice of the
				// latest request started.
				isRefresh = true;
				BookService.getInstance().requestBookList(mBookModels, isRefresh, ReadMainFragment.this);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isRefresh = false;
				BookService.getInstance().requestBookList(mBookModels, isRefresh, ReadMainFragment.this);
			}
		});
		// The cached list is shown first. Then a replacing request is sent, so the server's list
		// takes its place.
		loadLocalbookJson();

		isRefresh = true;
		BookService.getInstance().requestBookList(mBookModels, isRefresh, this);
	}
}
