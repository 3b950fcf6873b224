/*
 * Builds the bookmark list view for MyFBReader's dialog. setBookModels must run before the clear
 * button is tapped, since it creates the adapter that onClearClick empties. Each removal or clear
 * goes to the activity first, then updates the shown list.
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

import org.geometerplus.fbreader.book.Bookmark;

/**
 * Same as FavoriteDialogView, for MyFBReader's FBReader bookmarks (stored through BookFileUtls).
 */
public class FBReaderFavoriteDialogView {
    private final MyFBReader activity;
    private final View view;
    @ViewInject(R.id.listview)
    private ListView listView;
    private FBReaderFavoriteAdatper adapter;

    public FBReaderFavoriteDialogView(MyFBReader activity) {
        this.activity = activity;
        view = View.inflate(activity, R.layout.activity_favorite, null);
        // Binds listView and the @OnClick methods to the inflated view, so it must come after
        // inflate.
        ViewUtils.inject(this, view);
    }

    public View getView() {
        return view;
    }

    public void setBookModels(List<Bookmark> bookmarks) {
        adapter = new FBReaderFavoriteAdatper(activity, bookmarks);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bookmark bookmark = (Bookmark) v.getTag();
                if (v.getId() == R.id.img1) {
                    // The activity drops the bookmark from its store; the same object is then
                    // removed from the adapter's list so its row goes away.
                    activity.removeBookmark(bookmark);
                    adapter.getData().remove(bookmark);
                    adapter.notifyDataSetChanged();
                } else {
                    DialogManager.getInstance().dissMissCustomDialog();
                    activity.setPage(bookmark);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.tvClear)
    public void onClearClick(View v) {
        activity.clearBookmark();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvClose)
    public void onCloseClick(View v) {
        DialogManager.getInstance().dissMissCustomDialog();
    }
}
