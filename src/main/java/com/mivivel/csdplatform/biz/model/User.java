/*
 * Holds a user's profile, auth token and avatar, with helpers for the avatar url and for whether
 * loginPlatform is set.
 */
package com.mivivel.csdplatform.biz.model;

import android.text.TextUtils;

import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;

import java.util.Map;

public class User {

	public String id;
	public String name;
	public String phone;
	public String real_name;
	public String nick_name;
	public String address;
	public String email;
	public String sex;

	public String loginPlatform = "";

	public Object avatar_uri;

	public String auth_token;

	public String headimgurl;

	public String getAuth_token() {
		return auth_token;
	}

	public void setAuth_token(String auth_token) {
		this.auth_token = auth_token;
	}

	/**
	 * Prefers headimgurl when it is non-empty. Otherwise it parses avatar_uri as a JSON map and
	 * returns its small entry, or null when neither is set.
	 */
	public String getHeadimgurl() {
		if (!TextUtils.isEmpty(headimgurl)) {
			return headimgurl;
		} else if (avatar_uri != null) {
			@SuppressWarnings("unchecked")
			Map<String, String> map = MyJSON.parseObject((String) avatar_uri,
					Map.class);
			return map.get("small");
		} else {
			return null;
		}
	}

	/**
	 * True for any non-empty loginPlatform, and the field starts empty, so this is false until it
	 * is set.
	 */
	public boolean isOtheLogin() {
		return loginPlatform != null && !"".equals(loginPlatform);
	}
}
