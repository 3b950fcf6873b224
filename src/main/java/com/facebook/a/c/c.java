/*
 * Log sink contract: a priority check plus a tag-and-message write.
 */
package com.facebook.a.c;

public interface c {

  boolean a(int priority);

  void a(String tag, String message);

}
