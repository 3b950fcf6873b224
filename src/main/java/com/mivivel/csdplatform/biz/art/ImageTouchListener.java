/*
 * Handles one-finger dragging and taps on a TouchImageView and shares the view's mode field with
 * ImageScaleListener. Every event first goes to the scale detector. DOWN starts a drag, MOVE
 * shifts the matrix while the mode is still drag, and UP or a pointer lifting ends it. After any
 * event the matrix is reapplied and the view redrawn.
 */
package com.mivivel.csdplatform.biz.art;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener
{
    final TouchImageView imageView;

    ImageTouchListener(TouchImageView imageView)
    {
        this.imageView = imageView;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Feeding the detector first lets a pinch switch mode to scaling before the MOVE case
        // below checks it, so a pinch is not also treated as a drag.
        imageView.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            imageView.last.set(curr);
            imageView.start.set(imageView.last);
            // 1: 拖动
            imageView.mode = 1;
            break;

        case MotionEvent.ACTION_MOVE:
            if (imageView.mode == 1)
            {
                float deltaX = curr.x - imageView.last.x;
                float deltaY = curr.y - imageView.last.y;
                // Each axis is adjusted on its own, from the finger delta, the view size on that
                // axis and the image size at the current saveScale.
                float fixTransX = imageView.getFixDragTrans(deltaX,
                        imageView.viewWidth, imageView.origWidth
                                * imageView.saveScale);
                float fixTransY = imageView.getFixDragTrans(deltaY,
                        imageView.viewHeight, imageView.origHeight
                                * imageView.saveScale);
                imageView.matrix.postTranslate(fixTransX, fixTransY);
                imageView.fixTrans();
                // last moves to the current point so the next MOVE measures only new motion, while
                // start stays at the DOWN point for the tap test on UP.
                imageView.last.set(curr.x, curr.y);
            }
            break;

        case MotionEvent.ACTION_UP:
            imageView.mode = 0;
            // Distances are truncated to int, so a lift 2.9 pixels from the start counts as 2 and
            // still triggers performClick.
            int xDiff = (int) Math.abs(curr.x - imageView.start.x);
            int yDiff = (int) Math.abs(curr.y - imageView.start.y);
            // 移动距离很小时视为点击
            if (xDiff < 3 && yDiff < 3)
                imageView.performClick();
            break;

        case MotionEvent.ACTION_POINTER_UP:
            // Lifting a finger of a pinch resets mode to 0, so MOVE events from the remaining
            // finger do not drag until a new DOWN.
            imageView.mode = 0;
            break;
        }

        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        return true; // indicate event was handled
    }
}
