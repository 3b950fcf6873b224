/*
 * Holds the screen size as two static ints, zero until assigned.
 */
package com.mivivel.csdplatform.lib.constant;

/**
 * 屏幕尺寸，由 BaseApplication 赋值：宽为短边，高为长边
 */
public class LayoutValue {
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
}
