/*
 * Home menu screen: a circular layout of child views, each given a background and a label from the
 * menus string array, plus links to the user-service and settings screens. Item clicks go to
 * NewMenuItemClickListener. Each time the screen is created it starts a version check with a
 * MyUpdateHttpCallBack.
 */
package com.mivivel.csdplatform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.biz.server.CollectionService;
import com.mivivel.csdplatform.biz.server.MyUpdateHttpCallBack;
import com.mivivel.csdplatform.biz.setting.SettingMainActivity;
import com.mivivel.csdplatform.lib.widget.cicleview.ChildView;
import com.mivivel.csdplatform.lib.widget.cicleview.CircleLayout;

public class NewMenuActivity extends BizBaseAct {
	
	@ViewInject(R.id.tvUserInfo)
	private TextView userInfoText;
	
	@ViewInject(R.id.imgSet)
	private ImageView settingsButton;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_menu_home);
		ViewUtils.inject(this);
		
		
		userInfoText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NewMenuActivity.this,UserServiceActivity.class));
				
			}
		});
		
		settingsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NewMenuActivity.this,SettingMainActivity.class));
			}
		});
		
		CircleLayout circleLayout= (CircleLayout) findViewById(R.id.main_circle_layout);
        //State some pre-defined values
        String[] myMenus =getResources().getStringArray(R.array.menus);
        // Backgrounds go by child position: child 0 gets child_menu2, and the sixth gets
        // child_menu1.
        int[] colors = {R.drawable.child_menu2, R.drawable.child_menu3, R.drawable.child_menu4, R.drawable.child_menu5,R.drawable.child_menu6,R.drawable.child_menu1};
        // The loop runs over the layout's children. The layout must have at most six of them, and
        // the menus array at least as many entries, or indexing throws
        // ArrayIndexOutOfBoundsException.
        final int total = circleLayout.getChildCount();
        for (int i = 0; i < total; i++) {
            ChildView childView = (ChildView) circleLayout.getChildAt(i);
            childView.setBackGround(colors[i]);
            childView.setText(myMenus[i]);
        }

        //Set click listener
        circleLayout.setOnItemClickListener(new NewMenuItemClickListener(this));
		CollectionService.getInstance().checkVersion(new MyUpdateHttpCallBack(getActivity(), false));
	}
}
