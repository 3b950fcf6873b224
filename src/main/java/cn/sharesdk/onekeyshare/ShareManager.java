/*
 * Static helpers that share text and a link to Sina Weibo, WeChat friends or WeChat Moments
 * through ShareSDK, and a dropdown popup that lists the share targets. showPopup fills a ListView
 * with ShareItem rows through ShareAdapter. Tapping a row calls shareSina directly, or for the
 * WeChat row opens an ActionSheet to choose friends or Moments. Share results come back in
 * PlatformActionListener callbacks, which post delayed messages to the shared mHander to show
 * toasts. The static shareUrl and title are the defaults a ShareItem falls back on.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.base.BaseListAdapter;
import com.mivivel.csdplatform.base.ViewHolder;
import com.mivivel.csdplatform.lib.dialog.ActionSheet;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.utils.imgshow.BitmapUtil;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

public class ShareManager {
	
	/** 默认网址 */
	public static String shareUrl = "www.share.example";
	
	/**
	 * Default share text used when a ShareItem gets a null title.
	 */
	public static String title="示例应用";
	
	
	
	/** 分享结果提示 */
	static Handler	mHander = new Handler(){
		// Message codes: 1 shows a success toast, 2 a failure toast, and 3 a notice that the
		// WeChat client is missing or too old; any other code shows nothing.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
			    ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "分享成功");
			}else if(msg.what ==2){
				 ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "分享失败");
			}else if(msg.what==3){
				ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(),"您还没有安装微信客户端或者当前微信版本过低");
			}
		}
	};
	
	/** 复制logo到根目录下，用于分享显示 */
	private static String copyLogo() {
		Bitmap bit = BitmapUtil.ReadBitmapById(BaseApplication.getInstance(), R.drawable.logo);
		// Uses the same file name on every call, so each share overwrites the previous copy.
		String path = FileUtils.getRootDir() + "csdlogo.jpg";
		try (OutputStream fos = new FileOutputStream(path)) {
			bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		} catch (Exception e) {
			// On failure the error is only logged and the path is still returned, even though the
			// file may not have been written.
			LogGloble.e("ShareManager", e.getMessage(), e);
		}
		return path;
	}
	
	/** 分享新浪微博 */
	public static void shareSina(final String shareContent, final String shareUrl) {
		// Weibo initialises the SDK itself; the two WeChat methods rely on their caller to do it
		// first.
		ShareSDK.initSDK(BaseApplication.context);
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		ShareParams sp = new ShareParams();
		sp.setText(shareContent);
		sp.setUrl(shareUrl);
		// 文本分享
		sp.setShareType(1);
		// 监听回调的事件
		weibo.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable t) {
				// Code 2, 500 ms later, shows the failure toast.
				mHander.sendEmptyMessageDelayed(2, 500);
			}
			
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				// Code 1 shows the success toast; the WeChat methods only log on success.
				mHander.sendEmptyMessageDelayed(1, 500);
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
			    Log.i("", "");	
			}
		});
		// 执行分享
		weibo.share(sp);
	}
	
	/** 分享微信 朋友圈 */
	public static void shareWachatMomentUrl(String context,  String url) {
		// Expects ShareSDK.initSDK to have run already, as showPopup's sheet listener does.
		Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
		ShareParams sp = new ShareParams();
		sp.setTitle(context);
		sp.setText(context);
		// 网页分享
		sp.setShareType(4);
		sp.setUrl(url);
		// The logo is copied again for every share and used as the page thumbnail.
		sp.setImagePath(copyLogo());
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable t) {
				// Errors are matched by class simple name; only these three post code 3, and all
				// other errors are just printed.
				String errorName = t.getClass().getSimpleName();
				if ("WechatClientNotExistException".equals(errorName)
						|| "WechatTimelineNotSupportedException".equals(errorName)
						|| "WechatFavoriteNotSupportedException".equals(errorName)) {
					mHander.sendEmptyMessageDelayed(3, 500);
				}
				System.out.println("失败:" + errorName);
			}
			
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				LogGloble.d("info", "微信分享操作成功");
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				System.out.println("取消操作");
			}
		});
		plat.share(sp);
	}
	
	
	/** 分享微信好友 */
	public static void shareWachatUrl(String context, String url) {
		// Same steps as the Moments method, aimed at the WeChat friends platform.
		Platform plat = ShareSDK.getPlatform(Wechat.NAME);
		ShareParams sp = new ShareParams();
		sp.setTitle(context);
		sp.setText(context);
		// 网页分享
		sp.setShareType(4);
		sp.setUrl(url);
		sp.setImagePath(copyLogo());
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable t) {
				String errorName = t.getClass().getSimpleName();
				if ("WechatClientNotExistException".equals(errorName)
						|| "WechatTimelineNotSupportedException".equals(errorName)
						|| "WechatFavoriteNotSupportedException".equals(errorName)) {
					mHander.sendEmptyMessageDelayed(3, 500);
				}
				System.out.println("失败:" + errorName);
			}
			
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
			    LogGloble.d("info", "微信分享操作成功");	
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				System.out.println("取消操作");
			}
		});
		plat.share(sp);
	}
	
	/** 窗口显示 */
	public static void showPopup(FragmentManager manager, View view, List<ShareItem> datas) {
		// Uses a transparent drawable as the popup background.
		showPopup(manager, view, datas, R.drawable.transparent);
	}

	/** 显示分享窗口 */
	public static void showPopup(final FragmentManager manager, View view, final List<ShareItem> datas, int bgId) {
		// Sets the theme on the anchor view's context, so it affects that whole context, not just
		// this popup.
		view.getContext().setTheme(R.style.ActionSheetStyleIOS7);
		ShareAdapter mAdapter = new ShareAdapter(view.getContext(), datas);
		ListView lv = new ListView(view.getContext());
		lv.setAdapter(mAdapter);
		lv.setBackgroundColor(view.getResources().getColor(R.color.transparent));
		lv.setDividerHeight(0);
		lv.setDivider(view.getResources().getDrawable(R.drawable.transparent));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			    final ShareItem s = datas.get(position);
				// Compares by reference, so platformName must be the SinaWeibo.NAME constant
				// itself, as the ShareItem constructor also requires.
				if(s.platformName==SinaWeibo.NAME){
					ShareSDK.initSDK(view.getContext());
					shareSina(s.content, s.url);
				}else if(s.platformName==WechatMoments.NAME){
					// The WechatMoments row stands for both WeChat targets: sheet button 0 shares
					// to friends and button 1 to Moments.
					ActionSheet.createBuilder(view.getContext(), manager)
			        .setCancelButtonTitle("取消")
			        .setOtherButtonTitles("微信好友", "微信朋友圈")
			        .setCancelableOnTouchOutside(true)
			        .setListener(new ActionSheet.ActionSheetListener() {
						
						@Override
						public void onOtherButtonClick(ActionSheet actionSheet, int index) {
							if(index==0){
								ShareSDK.initSDK(view.getContext());
								ShareManager.shareWachatUrl(s.content, s.url);
							}else if(index==1){
								ShareSDK.initSDK(view.getContext());
								ShareManager.shareWachatMomentUrl(s.content, s.url);
							}
							
						}
						
						@Override
						public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
						}
					}).show();
			        
				}else{
					// Rows built by ShareItem's constructor never reach this branch, since that
					// constructor rejects other platform names.
					throw new IllegalArgumentException("未设置");
				}
			}
		});
		PopupWindow popupWindow = new PopupWindow(lv);
		popupWindow.setFocusable(true);
		// Passing 0 for both measure specs means UNSPECIFIED, so the list is measured at its
		// natural content size.
		lv.measure(0, 0);
		popupWindow.setWidth(lv.getMeasuredWidth());
		// Height is padded and doubled; for example, a measured 100 px gives (100 + 20) * 2 = 240
		// px.
		popupWindow.setHeight((lv.getMeasuredHeight() + 20) * 2);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(view.getResources().getDrawable(bgId));
		// Opens the popup just below the anchor view.
		popupWindow.showAsDropDown(view);
	}

	/** 分享项适配器 */
	static class ShareAdapter extends BaseListAdapter<ShareItem> {
		
		public ShareAdapter(Context mContext, List<ShareItem> datas) {
			super(mContext, datas);
		}

		@Override
		public View createItemView(Context mContext, int position) {
			return View.inflate(mContext, R.layout.adapter_share_item, null);
		}

		@Override
		public void bindItemView(int p, ViewHolder holder, ShareItem t) {
			// Binds only the platform icon; no text is shown for a row.
			holder.image1.setImageResource(t.iconResId);
		}
	}

	/** 分享项 */
	public static class ShareItem {
		/**
		 * The default for url is always replaced by the constructor.
		 */
		public String content, url = ShareManager.shareUrl, platformName;
		public int iconResId;

		public ShareItem(String name, String shareTitle) {
			this(name, shareTitle, ShareManager.shareUrl);
		}

		public ShareItem(String pName,String shareTitle ,String shareUrl) {
		    // A null title falls back to ShareManager.title, and a null url to
		    // ShareManager.shareUrl.
		    this.content =shareTitle==null? ShareManager.title:shareTitle;
			this.url = shareUrl==null? ShareManager.shareUrl:shareUrl;
			this.platformName=pName;
			// Only the Sina Weibo and WeChat Moments constants are accepted, compared by
			// reference; any other name, including Wechat.NAME, throws.
			if(this.platformName == SinaWeibo.NAME){
	             iconResId=R.drawable.share_sina;
			}else if(platformName == WechatMoments.NAME){
				 iconResId=R.drawable.share_imgwei_friend;
			}else{
				throw  new IllegalArgumentException("未设置");
			}
		}
	}
}
