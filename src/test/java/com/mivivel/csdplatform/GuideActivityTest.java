package com.mivivel.csdplatform;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.per.weifojing.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The guide is declared but nothing starts it, so it is launched directly. */
public class GuideActivityTest extends AppTestBase {
    @Test
    public void lastPageGoOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.page_viewPager);
        View go = guide.findViewById(R.id.imgGo);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, go.getVisibility());
        pager.setCurrentItem(3);
        go.performClick();
        next(guide, MainActivity.class);
    }
}
