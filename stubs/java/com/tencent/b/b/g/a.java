// Stand-in for the WeChat SDK's pay request (obfuscated name kept): plain fields set by the caller.
package com.tencent.b.b.g;

public class a {
    /** app id */
    public String c;
    /** partner id */
    public String d;
    /** prepay id */
    public String e;
    /** nonce string */
    public String f;
    /** time stamp */
    public String g;
    /** package value ("Sign=WXPay") */
    public String h;
    /** sign */
    public String i;
}
