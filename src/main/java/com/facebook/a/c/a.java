package com.facebook.a.c;

import android.util.Log;

// Static logging entry point that tags each message with the caller's class name
public class a {

  /**
   * Shared instance from b; its threshold decides what gets logged.
   */
  private static c a = b.a();

  private static String a(Class<?> clazz) {
    return clazz.getSimpleName();
  }

  private static String a(String message, Object... args) {
    // A null Locale makes String.format apply no localization.
    return String.format(null, message, args);
  }

  /**
   * Arguments are formatted only if ERROR passes the logger's threshold.
   */
  public static void a(Class<?> clazz, String message, Object... args) {
    if (a.a(Log.ERROR)) {
      a.a(a(clazz), a(message, args));
    }
  }
}
