/*
 * Reads a string from a map and gives an empty string, never null, when the map is null, the key
 * is absent or StringUtil.isNull holds for the value.
 */
package com.mivivel.csdplatform.lib.utils;

import java.util.Map;

public class MapUtil {
	public static String getStringInMap(Map<String, String> map, String key) {
		String result = "";
		if (map == null) {
			result = "";
		} else if (!map.containsKey(key)) {
			result = "";
		} else if (StringUtil.isNull(map.get(key))) {
			result = "";
		} else {
			result = map.get(key);
		}
		return result;
	}
}
