// Stand-in for the WeChat SDK's API interface (obfuscated name kept), created by e.a(Context, String).
package com.tencent.b.b.h;

public interface a {
    /** Registers the app id with WeChat. */
    boolean a(String appId);

    /** Sends a request to WeChat. */
    boolean a(com.tencent.b.b.g.a request);
}
