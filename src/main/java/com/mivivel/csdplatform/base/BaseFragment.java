/*
 * Base fragment that takes part in the HTTP callback scheme. Its response pre-filter forwards to
 * the host activity when that host is a BaseActivity, so fragments get the same token and error
 * handling; otherwise it answers false. Its result handlers default to false, startActivity goes
 * through the host activity, and getResString reads from the host's resources, so these need the
 * fragment to be attached.
 */
package com.mivivel.csdplatform.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lidroid.xutils.exception.HttpException;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;

/**
 * 所有Fragment 最基类
 * 
 * 
 */
public class BaseFragment extends Fragment implements HttpCallBack {

	public static final String TAG = "BaseFragment";

	/**
	 * simulate the warpper method for startActivity
	 */
	@Override
	public void startActivity(Intent data) {
		this.getActivity().startActivity(data);
	}

	/**
	 * Empty by default; subclasses override it to receive a request code, a result code and an
	 * object.
	 */
	public void onFragmentResult(int requestCode, int resultCode, Object object) {

	}

	@Override
	public boolean httpCallBackPreFilter(CSDResponse msg, String url) {
		FragmentActivity activity = getActivity();
		if (activity instanceof BaseActivity) {
			return ((BaseActivity) activity)
					.httpCallBackPreFilter(msg, url);

		}
		return false;
	}

	@Override
	public boolean doFailure(HttpException error, String msg, String url) {
		return false;
	}

	@Override
	public boolean doSucess(CSDResponse baseResponnse, String url) {
		return false;
	}

	@Override
	public boolean doException(CSDResponse baseResponnse, String url) {
		return false;
	}
	
	

	/**
	 * @param idView
	 */
	protected String getResString(int idView) {
		return getActivity().getResources().getString(idView);
	}

}
