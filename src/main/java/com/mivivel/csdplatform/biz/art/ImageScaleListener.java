/*
 * Turns pinch gestures into zoom on a TouchImageView by writing its fields directly. onScaleBegin
 * marks the view as scaling. onScale updates the running scale in saveScale, clamps it to the
 * view's limits, applies the matching factor to its matrix and then calls fixTrans.
 */
package com.mivivel.csdplatform.biz.art;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    final TouchImageView imageView;

    ImageScaleListener(TouchImageView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        // 2: 缩放
        imageView.mode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        float scaleFactor = detector.getScaleFactor();
        float origScale = imageView.saveScale;
        imageView.saveScale *= scaleFactor;
        // When the scale is clamped, the factor is rewritten so the matrix lands exactly on the
        // limit. For example, saveScale 2, maxScale 3 and factor 2 give 4, which is clamped to 3,
        // so the matrix scales by 3 / 2 = 1.5.
        if (imageView.saveScale > imageView.maxScale)
        {
            imageView.saveScale = imageView.maxScale;
            scaleFactor = imageView.maxScale / origScale;
        } else if (imageView.saveScale < imageView.minScale)
        {
            imageView.saveScale = imageView.minScale;
            scaleFactor = imageView.minScale / origScale;
        }

        // While the scaled image is no larger than the view on either axis, it zooms about the
        // view centre; only when it overflows both axes does it follow the pinch focus point.
        if (imageView.origWidth * imageView.saveScale <= imageView.viewWidth
                || imageView.origHeight * imageView.saveScale <= imageView.viewHeight)
        {
            imageView.matrix.postScale(scaleFactor, scaleFactor,
                    imageView.viewWidth / 2, imageView.viewHeight / 2);
        } else
        {
            imageView.matrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
        }
        imageView.fixTrans();
        return true;
    }
}
