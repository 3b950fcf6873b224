// Stand-in for FBReader's Book: only the path of a plain-text (UTF-8) book file.
package org.geometerplus.fbreader.book;

import java.io.Serializable;

public class Book implements Serializable {
	private String path;

	public Book(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
