// Stand-in for MobTools' raw response callback (obfuscated name kept), called by i.rawPost.
package com.mob.tools.a;

public interface m_2 {
	void a(int responseCode, String body);
}
