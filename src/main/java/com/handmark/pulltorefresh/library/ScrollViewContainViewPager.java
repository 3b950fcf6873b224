/*
 * ScrollView that adds up how far the finger travels horizontally and vertically during a gesture.
 * Once horizontal travel is larger, it stops intercepting, so a horizontally scrolling child such
 * as a ViewPager keeps the gesture. In every other case ScrollView decides as usual.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewContainViewPager extends ScrollView {
	// 在上下滑动的时候可以竖直移动
    // 累计水平滑动距离
    private float xDistance;  
    // 累计竖直滑动距离
    private float yDistance;  
    // 上次触摸的 X 坐标
    private float lastX;  
    // 上次触摸的 Y 坐标
    private float lastY;
	public ScrollViewContainViewPager(Context context) {
		super(context);
	}

	public ScrollViewContainViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewContainViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:  
            // Each new gesture resets both totals, so travel from an earlier gesture cannot bias
            // the choice.
            yDistance = 0;  
            xDistance = 0;  
            lastX = ev.getX();  
            lastY = ev.getY();  
            break;  

        case MotionEvent.ACTION_MOVE:  
            float curX = ev.getX();  
            float curY = ev.getY();  
            // Absolute steps are summed, so moving 30 right, 30 left and 10 down gives 60 against
            // 10, and the child keeps the gesture.
            xDistance += Math.abs(curX - lastX);  
            yDistance += Math.abs(curY - lastY);  
            lastX = curX;  
            lastY = curY;  
            // 以横向滑动为主时不拦截，交给子 View（如 ViewPager）处理
            if(xDistance > yDistance){  
                return false;  
            }
            break;  

	}   
      return super.onInterceptTouchEvent(ev);  	}
}
