/*
 * A TextView subclass that adds no behaviour; its three constructors pass their arguments straight
 * to TextView's matching constructors.
 */
package com.mivivel.csdplatform.biz.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadTextView extends TextView {

	public ReadTextView(Context context) {
		super(context);
	}

	public ReadTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReadTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
