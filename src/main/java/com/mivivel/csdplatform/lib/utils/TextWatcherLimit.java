/*
 * Limits an EditText to a weighted length, where each character matched by the pattern counts
 * twice. onTextChanged keeps the new text, and afterTextChanged measures it. If the text is over
 * num, it deletes at the cursor and restores the cursor position.
 */
package com.mivivel.csdplatform.lib.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextWatcherLimit implements TextWatcher{
	
	private int selectionStart ;
	private int selectionEnd ;
	private EditText et ;
    private CharSequence temp;
    private int num;
	public TextWatcherLimit(Activity activity,EditText editText,int num){
		
		// With no EditText given, a fresh one from the activity is used, so cursor reads never hit
		// null.
		if(editText!=null)
		this.et = editText;
		else 
		this.et = new EditText(activity);
		this.num = num;
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		temp = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		/** 记录光标的位置 */
        selectionStart = et.getSelectionStart();
        selectionEnd = et.getSelectionEnd();
        // 匹配中文及全角字符，每个按两个字符计
        String sym = "[\u20ac\u2e80-\u2eff\u2f00-\u2fdf\u3000-\u303f\u31c0-\u31ef\u3200-\u32ff\u3300-\u33ff\u3400-\u4dbf\u4dc0-\u4dff\u4e00-\u9fbf\uf900-\ufaff\ufe30-\ufe4f\uff00-\uffef]";
        Pattern pattern = Pattern.compile(sym);
        Matcher matcher = pattern.matcher(temp);
        int number = 0;
        while (matcher.find()) {
          number ++;
        }
        // Each match adds one to the plain length. For example, "ab中文" gives 4 + 2 = 6, so with
        // num 4 it is over the limit.
        int allangth = temp.length()+ number;
		  // With the cursor at position 0, nothing sits before it, so over-long text is left as
		  // is.
		  if(allangth > num && selectionStart > 0){
			// Removes the character just before the cursor, together with any selected range.
			s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            et.setText(s);
            et.setSelection(tempSelection);
		  }

	}

}
