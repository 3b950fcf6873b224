/*
 * Receives broadcasts and passes the context and a fixed app id string to the Tencent SDK classes.
 * The intent is never inspected, so every broadcast delivered here makes the same call.
 */
package com.mivivel.csdplatform.biz.music.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.b.b.h.e;

/**
 * 微信支付  提前去注册
 */
public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
		e.a(context,null).a("YOUR_WECHAT_APP_ID");
	}
}
