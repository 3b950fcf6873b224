/*
 * Clamps an int into a range; when min exceeds max, the result is max.
 */
package com.mivivel.csdplatform.lib.utils;

public class MathUtils {
	/** 把 value 限制在 [min, max] 内 */
	public static int adjust(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}
}
