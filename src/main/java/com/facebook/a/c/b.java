/*
 * Singleton sink that writes messages to Android Log at ERROR priority under "prefix:tag" and
 * reports a priority as enabled once it reaches the threshold.
 */
package com.facebook.a.c;

import android.util.Log;

public class b implements c {

  public static final b a = new b();
  // prefix put in front of every tag
  private String b = "unknown";

  // lowest priority that gets logged
  private int c = Log.WARN;

  private b() {}

  public static b a() {
    return a;
  }

  private String a(String tag) {
    return b != null ? b + ":" + tag : tag;
  }

  private void a(int priority, String tag, String message) {
    Log.println(priority, a(tag), message);
  }

  @Override
  public void a(String tag, String message) {
    a(Log.ERROR, tag, message);
  }

  @Override
  public boolean a(int priority) {
    // With the WARN threshold, ERROR passes and DEBUG does not.
    return c <= priority;
  }
}
