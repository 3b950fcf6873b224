// Stand-in for FBReader's intent helpers: a Book and a Bookmark travel as serializable extras.
package org.geometerplus.android.fbreader.api;

import android.content.Intent;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;

public class FBReaderIntents {
	private static final String BOOK = "fbreader.book";
	private static final String BOOKMARK = "fbreader.bookmark";

	public static void putBookExtra(Intent intent, Book book) {
		// Kept as a Serializable object; FBReader itself puts a serialized string under this key.
		intent.putExtra(BOOK, book);
	}

	public static Book getBookExtra(Intent intent) {
		return (Book) intent.getSerializableExtra(BOOK);
	}

	public static void putBookmarkExtra(Intent intent, Bookmark bookmark) {
		intent.putExtra(BOOKMARK, bookmark);
	}

	public static Bookmark getBookmarkExtra(Intent intent) {
		return (Bookmark) intent.getSerializableExtra(BOOKMARK);
	}
}
