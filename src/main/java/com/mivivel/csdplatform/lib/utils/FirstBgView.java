/*
 * Draws a red outline of four 3-pixel lines, sized in proportion to the view: a slope and a flat
 * line on the right, and a mirrored flat line and slope on the left.
 */
package com.mivivel.csdplatform.lib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FirstBgView extends View {
	public FirstBgView(Context context) {
		super(context, null);

	}

	public FirstBgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w, h;
		int x0, x1, x2, x3, x4, y1, y2, y3, y4;
		Paint paint;

		paint = new Paint();
		paint.setStrokeWidth(3);
		paint.setColor(Color.RED);
		w = getWidth();
		h = getHeight();
		if (canvas != null) {
			x0 = 0;
			// For w=100 and h=50, the right side runs from (60,50) to (80,30) and then to
			// (100,30); the left side runs from (0,30) to (20,30) and then to (40,50).
			x1 = (int) (w * 0.6F);
			y1 = h;
			x2 = (int) (w * 0.8F);
			y2 = (int) (h * 0.6F);
			x3 = w;
			y3 = (int) (h * 0.6F);
			x4 = (int) (w * 0.4F);
			y4 = h;
			canvas.drawLine(x1, y1, x2, y2, paint);
			canvas.drawLine(x2, y2, x3, y3, paint);
			canvas.drawLine(x0, y2, w * 0.2F, y2, paint);
			canvas.drawLine(w * 0.2F, y2, x4, y4, paint);
		}

	}

}
