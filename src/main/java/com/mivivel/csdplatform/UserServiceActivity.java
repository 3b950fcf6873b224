/*
 * Shows the user_service_activity layout with a back image that closes it.
 */
package com.mivivel.csdplatform;

import android.os.Bundle;
import android.view.View;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;

public class UserServiceActivity extends BizBaseAct{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_service_activity);
		// The back image only finishes this activity, returning to whichever screen opened it.
		findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
