/*
 * Application class, extending FBReaderApplication, that sets up process-wide static state at
 * startup. onCreate stores the singleton, then initAppInfo fills in the static context, locales,
 * /system/build.prop properties, version data, package name and storage directories, and logs them
 * with device details. After that the crash handler is installed, the screen size is stored in
 * portrait order in LayoutValue, and ShareSDK is initialized. The static fields stay null or zero
 * until initAppInfo has run, which is why onConfigurationChanged checks uiLocale first. Login
 * state is held in memory, and resetHandler clears the static exitPending flag.
 */
package com.mivivel.csdplatform.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;

import cn.sharesdk.framework.ShareSDK;

import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.exception.CrashHandler;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.DeviceInfo;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.utils.LengthUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

import org.geometerplus.android.fbreader.FBReaderApplication;

/**
 * Application主类
 * 
 */
public class BaseApplication extends FBReaderApplication {
	/**
	 * Set in onCreate; null before the application has been created.
	 */
	private static BaseApplication instance;
	public static BaseApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * Cleared back to false by resetHandler whenever it handles a message.
	 */
	public static boolean exitPending = false;

	/**
	 * Kept in memory only, so it starts false in each new process.
	 */
	private boolean loggedIn = false;

	private String userId;
	private Calendar calendar;
	public static Context context;

	/**
	 * 程序版本号
	 */
	public static int versionCode;
	/**
	 * 版本名字
	 */
	public static String versionName;

	/**
	 * 包名
	 */
	public static String packageName;

	/**
	 * 外部存储目录
	 */
	public static File externalStorageDir;
	/**
	 * app存储目录
	 */
	public static File appStorageDir;

	/**
	 * 当前操作系统的配置信息
	 */
	public static Properties buildProperties;

	/**
	 * 应用名称
	 */
	public static String appName;
	/**
	 * 系统默认的语言
	 */
	public static Locale systemLocale;

	/**
	 * 当前UI界面的语言
	 */
	public static Locale uiLocale;

	/**
	 * Created while the application object is constructed, so it is bound to that thread's looper.
	 */
	public Handler resetHandler = new ResetFlagHandler(this);

	protected static void applyLocale(Configuration config) {
		// Resources are updated only when the locale differs from uiLocale. This uses the static
		// context, so initAppInfo must have run first.
		if (!config.locale.equals(uiLocale)) {
			// Also changes the JVM default locale, so locale-dependent formatting elsewhere
			// follows uiLocale.
			Locale.setDefault(uiLocale);
			config.locale = uiLocale;
			context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
		}
		LogGloble.i(appName, "UI Locale: " + uiLocale);
	}

	/**
	 * Prefers a hidden directory named "." plus key under external storage; for example, key "a.b"
	 * gives ".a.b" there. If that path is not a directory and cannot be made, the external root
	 * itself is used; with no external storage, the internal files directory is used. The result
	 * is created if missing and returned as an absolute file.
	 */
	protected File getStorageDir(String key) {
		File appFilesDir;
		if (externalStorageDir != null) {
			File dir = new File(externalStorageDir, "." + key);
			if (!dir.isDirectory()) {
				if (!dir.mkdir()) {
					dir = externalStorageDir;
				}
			}
			appFilesDir = dir;
		} else {
			appFilesDir = context.getFilesDir();
		}
		appFilesDir.mkdirs();
		return appFilesDir.getAbsoluteFile();
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * init something important for App
	 */
	protected void initAppInfo() {
		context = getApplicationContext();
		systemLocale = context.getResources().getConfiguration().locale;
		uiLocale = systemLocale;
		buildProperties = new Properties();
		// Any failure to read the file is ignored and leaves buildProperties empty, so the CPU and
		// manufacturer entries below log as null.
		try (FileInputStream in = new FileInputStream("/system/build.prop")) {
			buildProperties.load(in);
		} catch (Throwable e) {
		}

		PackageManager pm = getPackageManager();
		try {
			// If the package lookup fails, only a warning is logged, and appName, the version
			// fields, packageName and the storage directories stay unset.
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);

			SystemConfig.APP_VERSION = String.valueOf(DeviceInfo.getVersion(this));

			appName = getString(info.applicationInfo.labelRes);
			LogGloble.d("info", "APP_NAME == " + appName);
			versionCode = info.versionCode;
			// LengthUtils.safeString supplies "DEV" as the fallback for the version name.
			versionName = LengthUtils.safeString(info.versionName, "DEV");
			packageName = info.packageName;

			externalStorageDir = Environment.getExternalStorageDirectory();
			// Needs externalStorageDir set on the line above, since getStorageDir reads it.
			appStorageDir = getStorageDir(packageName);

			LogGloble.i(appName, appName + " (" + packageName + ") " + versionName + "(" + info.versionCode + ")");

			LogGloble.i(appName, "Root             dir: " + Environment.getRootDirectory());
			LogGloble.i(appName, "Data             dir: " + Environment.getDataDirectory());
			LogGloble.i(appName, "External storage dir: " + externalStorageDir);
			LogGloble.i(appName, "App      storage dir: " + appStorageDir);
			LogGloble.i(appName, "Files            dir: " + FileUtils.getAbsolutePath(getFilesDir()));
			LogGloble.i(appName, "Cache            dir: " + FileUtils.getAbsolutePath(getCacheDir()));

			LogGloble.i(appName, "System locale       : " + systemLocale);

			LogGloble.i(appName, "BOARD       : " + Build.BOARD);
			LogGloble.i(appName, "BRAND       : " + Build.BRAND);
			LogGloble.i(appName, "CPU_ABI     : " + buildProperties.getProperty("ro.product.cpu.abi"));
			LogGloble.i(appName, "CPU_ABI2    : " + buildProperties.getProperty("ro.product.cpu.abi2"));
			LogGloble.i(appName, "DEVICE      : " + Build.DEVICE);
			LogGloble.i(appName, "DISPLAY     : " + Build.DISPLAY);
			LogGloble.i(appName, "FINGERPRINT : " + Build.FINGERPRINT);
			LogGloble.i(appName, "ID          : " + Build.ID);
			LogGloble.i(appName, "MANUFACTURER: " + buildProperties.getProperty("ro.product.manufacturer"));
			LogGloble.i(appName, "MODEL       : " + Build.MODEL);
			LogGloble.i(appName, "PRODUCT     : " + Build.PRODUCT);

		} catch (PackageManager.NameNotFoundException e) {
			LogGloble.w("BaseApplication", "init NameNotFoundException", e);
		}
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public String getLoginUserId() {
		return userId;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		final Configuration currentSystemConfig = getResources().getConfiguration();
		// When nothing differs from the current resource configuration, that live object is passed
		// on instead, so applyLocale edits and reapplies it.
		if (currentSystemConfig.diff(newConfig) == 0) {
			newConfig = currentSystemConfig;
		}
		// uiLocale is null until initAppInfo runs. Until then the locale is left alone.
		if (uiLocale != null) {
			applyLocale(newConfig);
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before initAppInfo, so code called from initAppInfo can already use getInstance().
		instance = this;

		LogGloble.i("BaseApplication", "BaseApplicationon onCreate...");

		// initAppInfo runs right after the singleton is set, so the static context and locales
		// exist before the crash handler, screen metrics and ShareSDK setup.
		initAppInfo();

		// initial crash handler
    	CrashHandler.getInstance().init();
		
    	
    	DisplayMetrics d = getResources().getDisplayMetrics();
		// Stores the shorter side as width and the longer as height whatever the orientation at
		// startup; a 1920 by 1080 landscape display gives width 1080 and height 1920.
		if (d.widthPixels <= d.heightPixels) {
			LayoutValue.SCREEN_WIDTH = d.widthPixels;
			LayoutValue.SCREEN_HEIGHT = d.heightPixels;
		} else {
			LayoutValue.SCREEN_WIDTH = d.heightPixels;
			LayoutValue.SCREEN_HEIGHT = d.widthPixels;
		}
		
		LogGloble.d("info", "LayoutValue.SCREEN_WIDTH-- " + LayoutValue.SCREEN_WIDTH);
		LogGloble.d("info", "LayoutValue.SCREEN_HEIGHT-- " + LayoutValue.SCREEN_HEIGHT);
		
		
		ShareSDK.initSDK(this);
	}

	@Override
	public void onLowMemory() {

		super.onLowMemory();
	}

	@Override
	public void onTerminate() {

		LogGloble.i("BaseApplication", "BaseApplicationon onTerminate...");
		super.onTerminate();
	}
}
