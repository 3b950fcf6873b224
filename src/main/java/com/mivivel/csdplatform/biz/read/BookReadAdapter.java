/*
 * Serves book pages to a ViewPager as full-size ImageViews. Each view shows a bitmap from
 * getBitmap, which reuses a soft-cached bitmap for the position or asks BookPageFactory to draw
 * the page. When the shown page changes, setPrimaryItem reports its position back to the factory
 * as the reading percent.
 */
package com.mivivel.csdplatform.biz.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * One ImageView per page, showing the page drawn by BookPageFactory. Drawn pages are cached as soft
 * references until clearBitmap. Tapping a page calls the listener set by setOnClickListener.
 */
public class BookReadAdapter extends PagerAdapter {
    private final Context context;
    private final List<BookMark> pages;
    private final BookPageFactory bookPageFactory;
    /**
     * Keyed by page position. The soft references let memory pressure drop bitmaps, and getBitmap
     * then redraws them.
     */
    private final SparseArray<SoftReference<Bitmap>> bitmaps = new SparseArray<SoftReference<Bitmap>>();
    private View.OnClickListener onClickListener;

    public BookReadAdapter(Context context, List<BookMark> pages, BookPageFactory bookPageFactory) {
        this.context = context;
        this.pages = pages;
        this.bookPageFactory = bookPageFactory;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Call after a font or colour change, together with notifyDataSetChanged, so pages are redrawn
     * instead of reused.
     */
    public void clearBitmap() {
        bitmaps.clear();
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // FIT_XY stretches the page bitmap to the view's size.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(getBitmap(position));
        // The listener is read when the view is made, so views made before setOnClickListener keep
        // the old one.
        view.setOnClickListener(onClickListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is re-created on notifyDataSetChanged, so new colours show at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Keeps the factory's readPercent in step with the visible page.
        bookPageFactory.setCurrentPage(position, getCount());
    }

    private Bitmap getBitmap(int position) {
        SoftReference<Bitmap> ref = bitmaps.get(position);
        // A cleared reference yields null and falls through to a redraw.
        Bitmap bitmap = ref == null ? null : ref.get();
        if (bitmap == null) {
            bitmap = bookPageFactory.drawPage(pages.get(position));
            bitmaps.put(position, new SoftReference<Bitmap>(bitmap));
        }
        return bitmap;
    }
}
