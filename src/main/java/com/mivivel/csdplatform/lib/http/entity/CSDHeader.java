/*
 * Carries the device details sent with each request. The fields are filled from Android build
 * properties and an app version constant when the object is created, and the setters overwrite
 * them.
 */
package com.mivivel.csdplatform.lib.http.entity;

import com.mivivel.csdplatform.lib.constant.SystemConfig;

import java.io.Serializable;

public class CSDHeader implements Serializable {
	private static final long serialVersionUID = -2654425717222491543L;

	
	// 设备型号
	String device = android.os.Build.MANUFACTURER+","+android.os.Build.MODEL+","+android.os.Build.PRODUCT;
	/**
	 * Copied from SystemConfig.APP_VERSION when the header is built; setVersion replaces it.
	 */
	String version = SystemConfig.APP_VERSION;
	// MAC地址
	String macadd = "123456";
	/**
	 * Joins three parts with commas: the brand, the literal ANDROID, and the OS release string. It
	 * is read once, at construction.
	 */
	String platform = android.os.Build.BRAND + "," + "ANDROID" + ","
			+ android.os.Build.VERSION.RELEASE;

	public String getDevice() {
		return device;
	}

	public String getMacadd() {
		return macadd;
	}

	public String getPlatform() {
		return platform;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setMacadd(String macadd) {
		this.macadd = macadd;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
