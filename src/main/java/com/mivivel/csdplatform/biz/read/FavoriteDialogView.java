/*
 * Builds the bookmark list view for BookMainActivity's dialog. ViewUtils wires the list and the
 * clear and close buttons. setBookModels must run before clear is tapped, because it creates the
 * adapter. Edits change the passed list in place and are then saved.
 */
package com.mivivel.csdplatform.biz.read;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.lib.dialog.DialogManager;

import java.util.List;

/**
 * Bookmark list shown in BookMainActivity's custom dialog. Tapping a row closes the dialog and
 * jumps to the page; the row's image removes the mark; clear removes all. Changes are saved with
 * the book info of the current font size.
 */
public class FavoriteDialogView {
    private final BookMainActivity activity;
    private final View view;
    @ViewInject(R.id.listview)
    private ListView listView;
    private BookFavoriteAdatper adapter;

    public FavoriteDialogView(BookMainActivity activity) {
        this.activity = activity;
        view = View.inflate(activity, R.layout.activity_favorite, null);
        ViewUtils.inject(this, view);
    }

    public View getView() {
        return view;
    }

    /** The list is the live marks list of the book info, so removals are saved with it. */
    public void setBookModels(List<BookMark> bookMarks) {
        adapter = new BookFavoriteAdatper(activity, bookMarks);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookMark bookMark = (BookMark) v.getTag();
                if (v.getId() == R.id.img1) {
                    // Removal comes before saveBookInfo, or the saved info would still hold the
                    // mark.
                    adapter.getData().remove(bookMark);
                    // The saved font size selects which book info is written.
                    activity.saveBookInfo(BookSetting.getBookFont());
                    adapter.notifyDataSetChanged();
                } else {
                    DialogManager.getInstance().dissMissCustomDialog();
                    activity.setPage(bookMark);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.tvClear)
    public void onClearClick(View v) {
        // Cleared before saving, for the same reason as a single removal.
        adapter.getData().clear();
        activity.saveBookInfo(BookSetting.getBookFont());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvClose)
    public void onCloseClick(View v) {
        DialogManager.getInstance().dissMissCustomDialog();
    }
}
