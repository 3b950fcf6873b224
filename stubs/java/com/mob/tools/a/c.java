// Stand-in for MobTools' raw request body (obfuscated name kept): bytes sent as is by i.rawPost.
package com.mob.tools.a;

public class c {
	/** body */
	public final byte[] a;

	public c(byte[] body) {
		a = body;
	}
}
