package com.rallerex.music.modle;

import android.animation.ValueAnimator;

/**
 * Copies each animated value into the view's highlightX and then redraws.
 */
class LrcAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{

    final LrcView lrcView;

    LrcAnimatorListener(LrcView view)
    {
        lrcView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // The cast requires the animator to produce Float values, such as one from
        // ValueAnimator.ofFloat.
        lrcView.highlightX = (Float) valueAnimator.getAnimatedValue();
        lrcView.log("mCurTextXForHighLightLrc=" + lrcView.highlightX);
        lrcView.invalidate();
    }
}
