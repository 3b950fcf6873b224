// Stand-in for FBReader's Bookmark: the text at the marked place and its page (stored by the app with Gson).
package org.geometerplus.fbreader.book;

import java.io.Serializable;

public class Bookmark implements Serializable {
	private String text;
	private int page;

	public Bookmark(String text, int page) {
		this.text = text;
		this.page = page;
	}

	public String getText() {
		return text;
	}

	public int getPage() {
		return page;
	}
}
