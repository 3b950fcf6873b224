/*
 * Downloads an APK from a configured URL into a folder on external storage, shows progress in a
 * custom notification, then opens the package installer on the saved file. onCreate builds the
 * notification, creates the folder and registers a receiver for the notification's dismiss
 * broadcast. onStartCommand starts a download unless isLoading is set. The xUtils callback sets
 * isLoading when the transfer starts, redraws the progress bar while it stays set, and stops the
 * service on success or failure. Dismissing the notification, or onDestroy, cancels the running
 * handler.
 */
package com.mivivel.csdplatform.lib.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.per.weifojing.R;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.log.LogGloble;

import java.io.File;

/**
 *	下载服务
 */
public class DownLoadService extends Service {
	Notification noti = null;
	NotificationManager manager = null;
	/**
	 * Read once at class load from SystemConfig; onStartCommand always downloads this URL.
	 */
	private static String DOWNLOAD_PATH = SystemConfig.DOWNLOAD_URL;
	/**
	 * Folder name under the external storage root, shared by onCreate, downLoadClient and
	 * fialueHandler.
	 */
	public static final String DOWNLOADFILENAME = "csdinvest";
	public static final int NOTIFICATION_ID = 22;
	private Binder serviceBinder = new DownLoadServiceBinder();
	private HttpUtils httpUtils;
	HttpHandler downloadHandler;
	/**
	 * Set only by the callback's onStart and cleared on failure, in fialueHandler and in
	 * onDestroy; it keeps onStartCommand from starting a second download and gates progress
	 * redraws.
	 */
	boolean isLoading = false;
	private NotificationCompat.Builder builder = null;

	@Override
	public IBinder onBind(Intent arg0) {
		return serviceBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		builder = new NotificationCompat.Builder(getApplication());
		// 当收到消息时，系统当前时间自动插入到通知信息里。
		builder.setWhen(System.currentTimeMillis());
		// 参数是：在Notification框右下角显示的一个数字。 一般app会在显示推送消息的数量（未开打的消息）。
		builder.setNumber(NOTIFICATION_ID);
		// ticker
		builder.setTicker(getResources().getText(R.string.app_name));
		// 设置通知提示小图标，显示在通知栏
		builder.setSmallIcon(R.drawable.logo);
		builder.setContentTitle("Title");
		builder.setContentText("ContentText");
		// This layout holds the proBar and tvPro views that onLoading updates through
		// noti.contentView.
		RemoteViews contentView = new RemoteViews(
				getApplication().getPackageName(),
				R.layout.download_notification_layout);
		builder.setContent(contentView);
		Intent intent = new Intent();
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setContentIntent(pendingIntent);

		noti = builder.build();

		noti.contentIntent = pendingIntent;
		// Fired when the user clears the notification; DownloadCancleReceiver, registered at the
		// end of this method, handles it.
		Intent mIntent = new Intent(DOWNLOADRECEIVER);
		PendingIntent mPendingIntent = PendingIntent.getBroadcast(
				getApplicationContext(), 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setDeleteIntent(mPendingIntent);
		noti.contentView = contentView;
		noti.deleteIntent = mPendingIntent;
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		httpUtils = new HttpUtils();
		String parentPath = Environment.getExternalStorageDirectory()
				+ File.separator + DOWNLOADFILENAME;
		File parent = new File(parentPath);
		if (!parent.exists()) {
			try {
				parent.mkdirs();
			} catch (Exception e) {
			}
		}
		IntentFilter intentFilter = new IntentFilter(DOWNLOADRECEIVER);
		mDownloadCancleReceiver = new DownloadCancleReceiver();
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(mDownloadCancleReceiver, intentFilter);
	}

	public class DownLoadServiceBinder extends Binder {
		public DownLoadService getService() {
			return DownLoadService.this;
		}
	}

	/**
	 * Saves to csd.apk in that folder, creating the folder again if it is missing; if mkdirs fails
	 * it shows a toast and returns without downloading, leaving isLoading false.
	 */
	private void downLoadClient(String path) {
		String sFilePath = Environment.getExternalStorageDirectory()
				+ File.separator + DOWNLOADFILENAME;
		String fileName = "csd.apk";
		String saveFilePath = sFilePath + File.separator + fileName;
		File file = new File(sFilePath);
		if (!file.exists()) {
			try {
				if (!file.mkdirs()) {
					Toast.makeText(getApplicationContext(), "未检测到sd卡，如需更新请进入官网下载最新版本", Toast.LENGTH_LONG).show();
					return;
				}
			} catch (Exception e) {
			}
		}
		downloadHandler = httpUtils.download(path, saveFilePath,
				new RequestCallBack<File>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						isLoading = false;
						ToastUtil
								.getInstance()
								.toastInCenter(
										getApplication(),
										getResources().getString(
												R.string.app_name)
												+ "下载失败，请查看网络状态");
						stopSelf();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						super.onLoading(total, current, isUploading);
						// An unknown length (-1) shows no progress.
						int pro = total > 0 ? (int) (current * 100 / total) : 0;
						if(isLoading){
							// A 0% update is skipped, so the bar keeps its layout default until
							// real progress arrives.
							if (pro > 0) {
								noti.contentView.setProgressBar(R.id.proBar, 100, pro,
										false);
								noti.contentView.setTextViewText(R.id.tvPro, pro + "%");
								manager.notify(NOTIFICATION_ID, noti);
							}
						}else {
							// Progress reported while isLoading is false removes the notification
							// instead of redrawing it.
							manager.cancel(NOTIFICATION_ID);
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						isLoading = true;

					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						manager.cancel(NOTIFICATION_ID);
						if (responseInfo.result != null) {
							// The callback's result is the saved file, handed to the installer.
							startAddIntent(responseInfo.result);
						}
						stopSelf();
					}
				});

	}

	/**
	 * 
	 * 下载文件完毕后，调用intent函数。
	 */
	public void startAddIntent(File file) {
		Intent in = new Intent(Intent.ACTION_VIEW);
		// Needed because the activity is started from a Service context, which has no task of its
		// own.
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		in.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");

		startActivity(in);
	}

	/**
	 * 开启下载。
	 */
	public void startDownLoad(String path) {
		// Posted before the request begins, so the notification shows with an empty bar until the
		// first nonzero progress.
		manager.notify(NOTIFICATION_ID, noti);
		downLoadClient(path);
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if(!isLoading){
			startDownLoad(DOWNLOAD_PATH);
			LogGloble.d("info", "DOWNLOAD_PATH =  " + DOWNLOAD_PATH);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// The handler is null if downLoadClient returned early or never ran.
		if(downloadHandler != null)
			downloadHandler.cancel();
		isLoading = false;
		manager.cancel(NOTIFICATION_ID);
		super.onDestroy();
		unregisterReceiver(mDownloadCancleReceiver);
	}

	long httpsize;
	long filesize;
	private static final String DOWNLOADRECEIVER = "com.csd.downloadcancle.receiver";
	
	/**
	 * Opens itl.apk from the download folder only when httpsize equals filesize and both are
	 * positive; the finally block always stops the service, whatever the outcome.
	 */
	Handler fialueHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				if (httpsize == filesize && httpsize > 0) {
					String filePath = Environment
							.getExternalStorageDirectory()
							+ "/"
							+ DOWNLOADFILENAME;
					String filepath = filePath
							+ File.separator + "itl.apk";
					File file = new File(filepath);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(Uri.fromFile(file),
							"application/vnd.android.package-archive");
					startActivity(intent);
					isLoading = false;
				}
			} catch (Exception ex) {
				LogGloble.exceptionPrint(ex);
			}finally{
				stopSelf();
			}
		}

	};
	
	private DownloadCancleReceiver mDownloadCancleReceiver;
	class DownloadCancleReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the dismiss action cancels; other intents are ignored.
			if (DOWNLOADRECEIVER.equals(intent.getAction())) {
				if(downloadHandler != null)
					downloadHandler.cancel();
				manager.cancel(NOTIFICATION_ID);
				stopSelf();
			}

		}

	}
}
