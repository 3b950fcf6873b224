// Stand-in for MobTools' name/value pair (obfuscated name kept): a request parameter, header or file.
package com.mob.tools.a;

public class f<T> {
	/** name */
	public final String a;
	/** value; for files a java.io.File or a path String */
	public final T b;

	public f(String name, T value) {
		a = name;
		b = value;
	}
}
