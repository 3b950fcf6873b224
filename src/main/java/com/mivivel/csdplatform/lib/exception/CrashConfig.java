/*
 * Mutable settings bean holding a local path, a remote URL, a pushed file name, a password and a
 * debug flag. Every field has a plain getter and setter with no validation, so unset strings stay
 * null and debug starts false.
 */
package com.mivivel.csdplatform.lib.exception;

public class CrashConfig {
	
	/** 本地路径 */
	private String localPath;
	/** 远程路径 */
	private String remoteUrl;
	/** 推送文件名称 */
	private String name;
	private String password;
	/** 开发者调试  */
	private boolean debug;
	
	public String getLocalPath() {
		return localPath;
	}
	public String getName() {
		return name;
	}
	public String getPassword() {
		return password;
	}
	public String getRemoteUrl() {
		return remoteUrl;
	}
	public boolean isDebug() {
		return debug;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}
}
