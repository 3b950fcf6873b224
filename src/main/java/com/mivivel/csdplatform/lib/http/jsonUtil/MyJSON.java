/*
 * Converts between JSON text and Java values with Gson. parse turns the tree into plain Maps,
 * Lists and boxed values. parseObject and parseArray bind to classes, using a Gson whose String
 * adapter accepts any JSON value.
 */
package com.mivivel.csdplatform.lib.http.jsonUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON 工具：对象转 JSON 字符串，JSON 字符串转 Map/List 或对象。
 * 一个字符串字段在 JSON 中是数字、对象或数组时，取其 JSON 文本，所以 "error" 总是字符串。
 */
public class MyJSON {

	private static final TypeAdapter<String> LENIENT_STRING = new TypeAdapter<String>() {
		@Override
		public void write(JsonWriter out, String value) throws IOException {
			out.value(value);
		}

		@Override
		public String read(JsonReader in) throws IOException {
			// E.g. an error of 404 reads as "404", and an error of {"a":1} as its text {"a":1}.
			JsonToken t = in.peek();
			if (t == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			if (t == JsonToken.BEGIN_OBJECT || t == JsonToken.BEGIN_ARRAY) {
				return JsonParser.parseReader(in).toString();
			}
			if (t == JsonToken.BOOLEAN) {
				return String.valueOf(in.nextBoolean());
			}
			return in.nextString();
		}
	};

	private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, LENIENT_STRING).create();

	/** 解析为 Map、List、String、Number、Boolean 或 null */
	public static Object parse(String text) {
		return toJava(JsonParser.parseString(text));
	}

	public static <T> T parseObject(String text, Class<T> clazz) {
		return GSON.fromJson(text, clazz);
	}

	public static <T> List<T> parseArray(String text, Class<T> clazz) {
		// Builds the type List of clazz at run time, since a class literal cannot carry the
		// element type.
		return GSON.fromJson(text, TypeToken.getParameterized(List.class, clazz).getType());
	}

	public static String toJSONString(Object object) {
		return GSON.toJson(object);
	}

	private static Object toJava(JsonElement e) {
		if (e == null || e.isJsonNull()) {
			return null;
		}
		if (e.isJsonObject()) {
			// LinkedHashMap keeps the keys in document order.
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
				map.put(entry.getKey(), toJava(entry.getValue()));
			}
			return map;
		}
		if (e.isJsonArray()) {
			List<Object> list = new ArrayList<Object>();
			for (JsonElement item : e.getAsJsonArray()) {
				list.add(toJava(item));
			}
			return list;
		}
		if (e.getAsJsonPrimitive().isBoolean()) {
			return e.getAsBoolean();
		}
		if (e.getAsJsonPrimitive().isNumber()) {
			String n = e.getAsString();
			// A decimal point or an exponent means Double; other numbers go through long. E.g. 12
			// gives Integer 12 and 3000000000 gives Long.
			if (n.contains(".") || n.contains("e") || n.contains("E")) {
				return e.getAsDouble();
			}
			long l = e.getAsLong();
			return l == (int) l ? Integer.valueOf((int) l) : Long.valueOf(l);
		}
		// Remaining primitives are strings.
		return e.getAsString();
	}
}
