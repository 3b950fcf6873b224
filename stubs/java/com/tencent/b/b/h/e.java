// Stand-in for the WeChat SDK's API factory (obfuscated name kept). Billing stand-in: requests are
// only recorded and nothing ever reports a payment as paid.
package com.tencent.b.b.h;

import android.content.Context;

public class e {
    /** The app id of the last register call. */
    public static volatile String registeredAppId;
    /** The last request sent through any API instance. */
    public static volatile com.tencent.b.b.g.a lastRequest;

    public static a a(Context context, String appId) {
        return new a() {
            @Override
            public boolean a(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean a(com.tencent.b.b.g.a request) {
                // Only stored, and always true; the WeChat SDK would hand the request to the
                // WeChat app.
                lastRequest = request;
                return true;
            }
        };
    }
}
