// Stand-in for FBReader's reading Activity (the engine is not included): opens the Book extra as
// UTF-8 text into a new ZLApplication and moves to the page of the Bookmark extra, if any. The
// content view is the app's layout named "fbreader", when the app has one.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public class FBReader extends Activity {
	protected ZLApplication myFBReaderApp;
	protected Book myBook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layout = getResources().getIdentifier("fbreader", "layout", getPackageName());
		if (layout != 0)
			setContentView(layout);
		myFBReaderApp = new ZLApplication();
		openBook(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		openBook(intent);
	}

	private void openBook(Intent intent) {
		Book book = FBReaderIntents.getBookExtra(intent);
		if (book != null && book.getPath() != null && (myBook == null || !book.getPath().equals(myBook.getPath()))) {
			myBook = book;
			String text = "";
			try {
				// Reads the whole file as UTF-8 text, whatever its format; FBReader itself parses
				// ePub, FB2 and other book formats.
				text = new String(Files.readAllBytes(new File(book.getPath()).toPath()), StandardCharsets.UTF_8);
			} catch (IOException e) {
				// an unreadable book opens empty
			}
			myFBReaderApp.getTextView().setText(text);
		}
		Bookmark bookmark = FBReaderIntents.getBookmarkExtra(intent);
		if (bookmark != null)
			myFBReaderApp.getTextView().gotoPage(bookmark.getPage());
	}
}
