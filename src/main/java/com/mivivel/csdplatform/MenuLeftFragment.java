/*
 * Side menu fragment hosted by MainActivity: its four items request tab changes, and other entries
 * open login, settings or the menu screen. onAttach keeps the host cast to MainActivity, so it may
 * only be attached there. onCreateView inflates and injects the views before binding their
 * listeners. onResume refreshes the shown login name from the current user each time the fragment
 * returns.
 */
package com.mivivel.csdplatform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.ActivityStack;
import com.mivivel.csdplatform.base.BizBaseFragment;
import com.mivivel.csdplatform.biz.login.LoginActivity;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.biz.setting.SettingMainActivity;

public class MenuLeftFragment extends BizBaseFragment implements View.OnClickListener
{
	MainActivity mainActivity;
	@ViewInject(R.id.ItemOne)
	private View itemOne;
	@ViewInject(R.id.ItemTwo)
	private View	itemTwo;
	@ViewInject(R.id.ItemThree)
	private View itemThree;
	@ViewInject(R.id.ItemFour)
	private View itemFour;

	@ViewInject(R.id.text_login_name)
	private TextView loginNameText;


	@OnClick(R.id.fragmentUserInfo)
	public void fragmentClicker(View v)
	{

	}

	@OnClick(R.id.ItemRadioLogin)
	public void loginClicker(View v)
	{
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		intent.putExtra("To_Activity", MainActivity.class.getName());
		intent.putExtra("Is_Showback", false);
		startActivity(intent);
		ActivityStack.getInstance().finishAllExcept(LoginActivity.class.getName());
	}

	@OnClick(R.id.gologout)
	public void logoClicker(View v)
	{
		// Opens NewMenuActivity and finishes the host activity.
		startActivity(new Intent(getActivity(), NewMenuActivity.class));
		getActivity().finish();
	}

	@OnClick(R.id.llsetting)
	public void settingClicker(View v)
	{
		// Settings open only when a current user exists; otherwise login opens with no extras.
		if (UserManager.getInstance().hasUser())
		{
			startActivity(new Intent(getActivity(), SettingMainActivity.class));
		}
		else
		{
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}
	}
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Any host that is not a MainActivity throws ClassCastException here.
		mainActivity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View mView = inflater.inflate(R.layout.layout_menu, container, false);
		// Views must be injected before bindItemClicks, which reads the injected item fields.
		ViewUtils.inject(this, mView);
		bindItemClicks();
		return mView;
	}

	private void bindItemClicks()
	{
		itemOne.setOnClickListener(this);
		itemTwo.setOnClickListener(this);
		itemThree.setOnClickListener(this);
		itemFour.setOnClickListener(this);
	}


	@Override
	public void onResume()
	{

		super.onResume();
		User muser = UserManager.getInstance().getUser();
		if(muser != null) {
			// nick_name wins whenever it is non-null, even if empty; otherwise name is shown. With
			// no user the text keeps its previous value.
			if(muser.nick_name != null) {
				loginNameText.setText(muser.nick_name);
			}else {
				loginNameText.setText(muser.name);
			}
		}
	}


	public void onClick(View v)
	{
		switch (v.getId())
		{
		// ItemOne to ItemFour map to indexes 0 to 3 passed to changeStack; other ids are ignored.
		case R.id.ItemOne:
			changeStack(0);
			break;
		case R.id.ItemTwo:
			changeStack(1);
			break;
		case R.id.ItemThree:
			changeStack(2);
			break;
		case R.id.ItemFour:
			changeStack(3);
			break;
		}
	}
}
