/*
 * An EditText that catches the back key before the input method handles it.
 */
package com.mivivel.csdplatform.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PsdEdittext extends EditText {
	 public PsdEdittext(Context context) {
		 super(context);
	    }

	    public PsdEdittext(Context context, AttributeSet attrs) {
	    	super(context, attrs);
		}
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		 InputMethodManager imm = (InputMethodManager) getContext()
	                .getSystemService(Context.INPUT_METHOD_SERVICE);
	        // While the input method manager reports itself active, back key events return true
	        // and are consumed. Neither the keyboard nor the view's default back handling sees
	        // them. Other keys go through the normal pre-IME dispatch.
	        if (imm.isActive() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

	        } else {
	            return super.dispatchKeyEventPreIme(event);
	        }
	        return true;
	}
}
