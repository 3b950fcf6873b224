/*
 * Shows a book as pages in a ViewPager, with a seek bar, a top bar and a bottom bar around it. On
 * create it reads the saved reading fraction from shared preferences, keyed by the book file path.
 * It then either loads a cached page layout for the current font size from JSON or paginates on a
 * worker thread, which reports back through the handler. Font and day/night changes go through
 * BookSetting and the shared BookPageFactory, and a font change reuses a cached layout when one
 * exists. The layout, with any added marks, is written back as JSON per font size, and the reading
 * fraction is stored again on destroy.
 */
package com.mivivel.csdplatform.biz.read;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseActivity;
import com.mivivel.csdplatform.biz.book.BookService;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.utils.SharedPreferencesUtil;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.List;

public class BookMainActivity extends BaseActivity {
    /**
     * Holds the font size, colours and layout that the adapter, the pagination thread and the font
     * and mode handlers all read and change.
     */
    BookPageFactory bookPageFactory;
    BookModel bookModel;
    @ViewInject(R.id.viewPager)
    ViewPager viewPager;
    @ViewInject(R.id.seekbar)
    SeekBar seekbar;
    @ViewInject(R.id.bottom_layout)
    private ViewGroup bottom_layout;
    private BookReadAdapter adapter;
    private String bookContent;
    TextView dialogTv;

    private List<SoftReference<Bitmap>> bitmaps;
    private List<BookMark> bookPages;
    private List<BookMark> bookMarks;
    /**
     * Page layout and marks for the current font size; null until cached JSON parses or pagination
     * finishes, replaced on each font change, and assigned on the worker thread in runBookProcess.
     */
    BookInfo bookInfo;
    /**
     * Reading position as a fraction of the whole book, used to pick a page: for example 0.25 with
     * 400 pages opens page 100. It is set from preferences on create and from the factory before a
     * font change.
     */
    private float parcent = 0;

    @ViewInject(R.id.mode_view)
    private View mode_view;

    /**
     * Local path of the book text; it is also the preferences key for the saved fraction and the
     * base for the per-size layout files.
     */
    private String bookFile = null;

    /**
     * Message 1 means the first pagination finished and message 2 means a font repagination
     * finished. Message 3 is a once-a-second progress tick, and it re-posts itself only while the
     * loading dialog's text view exists. Once the reader is being left, every message is dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            if (msg.what == 1) {
                DialogManager.getInstance().dissMissProgressDialog();
                // Stops the progress tick so it doesn't keep re-posting after the dialog is gone.
                handler.removeMessages(3);
                init();
                setTopbar();
            } else if (msg.what == 2) {
                DialogManager.getInstance().dissMissProgressDialog();
                handler.removeMessages(3);
                rebindPages();
                setTopbar();
            } else if (msg.what == 3) {
                // For example 0.4567 is shown after the loading text as 45.7%.
                float parcent = bookPageFactory.getCurrentPercent();
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                String p = decimalFormat.format(parcent * 100) + "%";
                if (dialogTv != null) {
                    dialogTv.setText(getText(R.string.dialog_loading).toString() + p);
                    handler.sendEmptyMessageDelayed(3, 1000);
                }
            }
        }
    };

    @OnClick(R.id.addfont_view)
    public void onAddFontClick(View view) {
        LogGloble.d(TAG, "设置为大字体");
        // The size is saved first because runBookProcess reads BookSetting, so a fresh layout is
        // stored under the new size.
        BookSetting.saveBookFont(24);
        fontClick(24);
    }

    private void fontClick(int size) {
        LogGloble.d(TAG, "------------处理字体开始----------------");
        // The position is kept as a fraction, since page indexes differ between sizes.
        parcent = bookPageFactory.getCurrentPercent();
        LogGloble.d(TAG, "记录阅读位置:" + parcent);
        bookPageFactory.setFontSize(size);
        // A missing cache file and JSON that fails to parse both fall through to repagination.
        String json = BookFileUtls.getBookInfoJson(bookFile, size);
        if (json != null) {
            bookInfo = json2model(json, BookInfo.class);
            LogGloble.d(TAG, "根据字体加载本地bookinfo成功:" + bookInfo);
        }
        // With no layout available, the book is repaginated on a worker thread, which posts
        // message 2 when done, and message 2 re-binds the pager.
        if (json == null || bookInfo == null) {
            DialogManager.getInstance().showProgressDialog(BookMainActivity.this);
            runBookProcess(2);
        } else {
            bookPageFactory.setBookInfo(bookInfo);
            rebindPages();
        }

    }

    @OnClick(R.id.subfont_view)
    public void onSubFontClick(View view) {
        LogGloble.d(TAG, "设置为小字体");
        BookSetting.saveBookFont(22);
        fontClick(22);
    }

    @OnClick(R.id.mode_view)
    public void onModeClick(View view) {

        // Flips between day and night and stores the result; the button is selected in day mode,
        // as in init.
        BookSetting.saveBookMode(BookSetting.getBookMode() == BookInfo.Day_Mode ? BookInfo.Night_Mode : BookInfo.Day_Mode);
        if (BookSetting.getBookMode() == BookInfo.Day_Mode) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }

        refreshMode();

    }

    @OnClick(R.id.list_view)
    public void onListClick(View view) {
        // Marks exist only once a layout is bound, so the list dialog opens only then, at full
        // screen width.
        if (bookMarks != null) {
            FavoriteDialogView favoriteView = new FavoriteDialogView(this);
            favoriteView.setBookModels(bookMarks);
            DialogManager.getInstance().setCustomDialog(this, favoriteView.getView());
            DialogManager.getInstance().getCustomDialog().setCancelable(true);
            WindowManager.LayoutParams wl = DialogManager.getInstance().getCustomDialog().getWindow()
                    .getAttributes();
            wl.width = LayoutValue.SCREEN_WIDTH;
            DialogManager.getInstance().showDialog();
        }
    }

    final void init() {
        // Replaces the fraction stored in the layout with the one from preferences, so the jump at
        // the end uses the saved position.
        bookInfo.setReadPercent(parcent);

        mode_view.setSelected(BookSetting.getBookMode() == BookInfo.Day_Mode);
        refreshMode();
        bookPages = bookInfo.getPages();
        bookMarks = bookInfo.getMarks();
        adapter = new BookReadAdapter(this, bookPages, bookPageFactory);
        adapter.setOnClickListener(pageTapListener);
        viewPager.setAdapter(adapter);
        // The max is the page count, so progress is read as a page index.
        seekbar.setMax(bookInfo.getPageSize());
        seekbar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.i(TAG, "onProgressChanged position:" + progress + ",fromUser:" + fromUser);
                // Moves made by code, such as onPageSelected below, are ignored to avoid a loop,
                // as is any progress past the adapter's last page.
                if (fromUser && viewPager.getAdapter().getCount() > progress) {
                    viewPager.setCurrentItem(progress);
                }
            }
        });
        // Keeps the seek bar in step with swipes.
        viewPager.setOnPageChangeListener(new GOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                seekbar.setProgress(position);
            }
        });
        // jump to the saved reading position
        viewPager.setCurrentItem((int) (adapter.getCount() * bookInfo.getReadPercent()));
    }

    /**
     * Re-binds the pager and the marks to the new size's layout after a font change, without
     * resetting listeners. It jumps to the percent recorded before the change, because page
     * numbers differ between font sizes.
     */
    final void rebindPages() {
        bookPages = bookInfo.getPages();
        bookMarks = bookInfo.getMarks();
        seekbar.setMax(bookInfo.getPageSize());

        // A new adapter is made rather than a refresh, because the page list itself changes.
        adapter = new BookReadAdapter(this, bookPages, bookPageFactory);
        adapter.setOnClickListener(pageTapListener);
        viewPager.setAdapter(adapter);
        // For example 0.5 read before the change, with 300 pages at the new size, lands on page
        // 150.
        viewPager.setCurrentItem((int) (adapter.getCount() * parcent));
        LogGloble.d(TAG, "跳转到:" + (int) (adapter.getCount() * parcent));
        LogGloble.d(TAG, "------------处理字体结束----------------");

    }

    /**
     * Returns null when parsing throws, which callers treat like a missing cache.
     */
    private <T> T json2model(String json, Class<T> clazz) {
        T data = null;
        try {
            data = MyJSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Applies the current day or night colours to the bars, the pager and the factory, and swaps
     * the four bottom-bar icons to match.
     */
    private void refreshMode() {

        if (BookSetting.getBookMode() == BookInfo.Day_Mode) {
            getTopbarView().getTitleView().setTextColor(Color.WHITE);
            getTopbarView().getView().setBackgroundColor(getResources().getColor(R.color.book_menu_bg));
            bottom_layout.setBackgroundColor(getResources().getColor(R.color.book_menu_bg));
            viewPager.setBackgroundColor((getResources().getColor(R.color.book_bg)));
            bookPageFactory.setBackgroundColor(getResources().getColor(R.color.book_bg));
            bookPageFactory.setFontColor(getResources().getColor(R.color.book_text));

            ((ImageView) findViewById(R.id.addfont_view)).setImageResource(R.drawable.selector_book_font_add);
            ((ImageView) findViewById(R.id.subfont_view)).setImageResource(R.drawable.selector_book_font_sub);
            ((ImageView) findViewById(R.id.mode_view)).setImageResource(R.drawable.selector_book_font_mode);
            ((ImageView) findViewById(R.id.list_view)).setImageResource(R.drawable.selector_book_font_list);

        } else {

            getTopbarView().getTitleView().setTextColor(getResources().getColor(R.color.book_topbartext_night));
            getTopbarView().getView().setBackgroundColor(getResources().getColor(R.color.book_menu_night_bg));
            bottom_layout.setBackgroundColor(getResources().getColor(R.color.book_menu_night_bg));
            bookPageFactory.setBackgroundColor(getResources().getColor(R.color.book_night_bg));
            bookPageFactory.setFontColor(getResources().getColor(R.color.book_text_night));
            viewPager.setBackgroundColor((getResources().getColor(R.color.book_night_bg)));

            ((ImageView) findViewById(R.id.addfont_view)).setImageResource(R.drawable.selector_book_font_add_night);
            ((ImageView) findViewById(R.id.subfont_view)).setImageResource(R.drawable.selector_book_font_sub_night);
            ((ImageView) findViewById(R.id.mode_view)).setImageResource(R.drawable.selector_book_font_mode_night);
            ((ImageView) findViewById(R.id.list_view)).setImageResource(R.drawable.selector_book_font_list_night);
        }

        // Pages already drawn carry the old colours, so cached bitmaps are dropped and the pager
        // redraws at the same position; before init there is no adapter and nothing to redraw.
        if (adapter != null) {
            adapter.clearBitmap();
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmain2);
        ViewUtils.inject(this);
        // Expects the book as a serializable extra under "book".
        bookModel = (BookModel) getIntent().getSerializableExtra("book");
        String bookUrl = BookFileUtls.getBookUrl(bookModel);
        bookFile = BookFileUtls.fillBookFile(bookUrl);

        // The saved fraction is stored as text; an empty or unparsable value leaves the start at
        // 0.
        String p = SharedPreferencesUtil.getStringValue(this, bookFile, "");
        if (!TextUtils.isEmpty(p)) {
            try {
                parcent = Float.valueOf(p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogGloble.i(TAG, "bookUrl:" + bookUrl);

        LogGloble.i(TAG, "bookFile:" + bookFile);
        LogGloble.i(TAG, "bookMode:" + BookSetting.getBookMode());
        LogGloble.i(TAG, "bookSize:" + BookSetting.getBookFont());
        LogGloble.i(TAG, "bookParcent:" + parcent);


        try {
            bookPageFactory = new BookPageFactory(480, 800);
            // The factory gets the saved font size before the book is opened and paginated.
            bookPageFactory.setFontSize(BookSetting.getBookFont());

            String json = BookFileUtls.getBookInfoJson(bookFile, BookSetting.getBookFont());
            if (json != null) {
                bookInfo = json2model(json, BookInfo.class);
                LogGloble.i(TAG, "加载本地bookinfo成功:" + bookInfo);
            }

            bookPageFactory.openbook(bookFile);
            // With no cached layout, a progress dialog is shown and pagination runs off the main
            // thread; message 1 later runs init and setTopbar. The dialog's text view is kept so
            // the tick can update it.
            if (bookInfo == null) {
                dialogTv = (TextView) DialogManager.getInstance().showProgressDialog(BookMainActivity.this)
                        .getContentView().findViewById(R.id.tvmessage);
                runBookProcess(1);
            } else {
                bookPageFactory.setBookInfo(bookInfo);
                init();
            }
            setTopbar();
            // 默认隐藏 topbar
            getTopbarView().getView().setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
            refreshMode();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    /**
     * msgIndex picks what the handler does once the layout is ready: 1 binds the pager for the
     * first time, 2 re-binds after a font change. The first progress tick is posted a second after
     * the thread starts.
     */
    private void runBookProcess(final int msgIndex) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                bookPageFactory.processCache();
                bookInfo = bookPageFactory.getBookInfo();
                bookInfo.setName(bookModel.name);
                // Caches the fresh layout under the current font size, so the next open or size
                // switch can skip pagination.
                saveBookInfo(BookSetting.getBookFont());
                LogGloble.i(TAG, "BookFactory处理成功:" + bookInfo);
                handler.sendEmptyMessage(msgIndex);
            }
        }).start();
        handler.sendEmptyMessageDelayed(3, 1000);
    }

    /**
     * A page tap shows or hides both bars.
     */
    private final View.OnClickListener pageTapListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            toggleBars();
        }
    };

    final void setTopbar() {
        TopbarView topbarView = getTopbarView();
        // The title stays blank until a layout exists; setTopbar runs again once pagination
        // finishes.
        topbarView.setTitle(bookInfo != null ? bookInfo.getName() : "");
        topbarView.setRightImage(R.drawable.topbar_collection);
        topbarView.setRightImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogManager.getInstance().showProgressDialog(getActivity());
                // doSucess below closes this dialog and shows the result for this request.
                BookService.getInstance().addToCollection(new String[]{bookModel.id}, BookMainActivity.this);
            }
        });
        topbarView.getRightTextView().setVisibility(View.VISIBLE);
        topbarView.getRightTextView().setBackgroundResource(R.drawable.book_favorite);
        topbarView.getRightTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                // Adds the current page's entry to the marks and writes the whole layout to disk,
                // so the mark survives restarts. While a new size is cut there may be no layout.
                if (bookInfo != null && bookInfo.getPages().size() > position) {
                    // The page's own entry is stored as the mark, carrying its page index and text
                    // range.
                    BookMark pageInfo = bookInfo.getPages().get(position);
                    bookInfo.getMarks().add(pageInfo);
                    saveBookInfo(BookSetting.getBookFont());
                    ToastUtil.getInstance().toastInCenter("收藏成功");
                }
            }
        });
        topbarView.setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing goes through onDestroy, which saves the position.
                BookMainActivity.this.finish();
            }
        });
    }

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

    @Override
    public boolean doSucess(CSDResponse response, String url) {
        // Routes by request URL; an error value of "0" means success, and any other value,
        // including a missing key, is shown as failure.
        if (url.contains("collection_add")) {
            DialogManager.getInstance().dissMissProgressDialog();
            if ("0".equals(response.getResult().get("error"))) {
                ToastUtil.getInstance().toastInCenter(getText(R.string.collection_success).toString());
            } else {
                ToastUtil.getInstance().toastInCenter(getText(R.string.collection_failed).toString());
            }
        } else if (url.contains("book_canclecollection")) {
            DialogManager.getInstance().dissMissProgressDialog();
            if ("0".equals(response.getResult().get("error"))) {
                ToastUtil.getInstance().toastInCenter(getText(R.string.uncollection_success).toString());
            } else {
                ToastUtil.getInstance().toastInCenter(getText(R.string.uncollection_failed).toString());
            }
        }
        return super.doSucess(response, url);
    }

    @Override
    protected void onDestroy() {
        // Saves only when a layout exists, so leaving during the first pagination keeps the
        // previously stored value.
        if (bookInfo != null) {
            float parcent = bookPageFactory.getCurrentPercent();
            SharedPreferencesUtil.saveValue(this, bookFile, String.valueOf(parcent));
        }
        // Drops pending messages so neither a late pagination result nor the tick runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Writes the layout as JSON to the file for the given size; does nothing without a layout.
     */
    public void saveBookInfo(int size) {
        if (bookInfo != null) {
            String json = MyJSON.toJSONString(bookInfo);
            String infoFile = BookFileUtls.fillBookInfo(bookFile, size);
            FileUtils.file_put_contents(infoFile, new ByteArrayInputStream(json.getBytes()));
        }
    }

    /**
     * Moves the pager to the mark's page index.
     */
    public void setPage(BookMark pageInfo) {
        viewPager.setCurrentItem(pageInfo.getPage());
    }

}
