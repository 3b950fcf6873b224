// Stand-in for FBReader's application object (the reader model): one text view, a view widget that
// counts repaints, font size and day/night state changed by runAction, and bookmark creation.
package org.geometerplus.zlibrary.core.application;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public class ZLApplication {
	public static class ViewWidget {
		public int repaints;

		/** Nothing is cached between repaints, so there is nothing to drop. */
		public void reset() {
		}

		public void repaint() {
			repaints++;
		}
	}

	private static ZLApplication ourInstance;

	/** The most recently created instance. */
	public static ZLApplication Instance() {
		return ourInstance;
	}

	private final ZLTextView textView = new ZLTextView();
	private final ViewWidget viewWidget = new ViewWidget();
	public int fontSize = 18;
	public boolean night;

	public ZLApplication() {
		ourInstance = this;
	}

	public ZLView getCurrentView() {
		return textView;
	}

	public ZLTextView getTextView() {
		return textView;
	}

	public ViewWidget getViewWidget() {
		return viewWidget;
	}

	/** Known ids: increaseFont, decreaseFont, night, day; others are ignored. */
	public void runAction(String actionId) {
		// Fixed ids only; FBReader's ZLApplication instead runs the action registered under the
		// id. Here the widget repaints even for an unknown id.
		if ("increaseFont".equals(actionId))
			fontSize += 2;
		else if ("decreaseFont".equals(actionId))
			fontSize = Math.max(2, fontSize - 2);
		else if ("night".equals(actionId))
			night = true;
		else if ("day".equals(actionId))
			night = false;
		viewWidget.repaint();
	}

	/** A bookmark at the current page with at most maxLength characters of its text. */
	public Bookmark createBookmark(int maxLength, boolean visible) {
		String text = textView.getPageText();
		if (text.length() > maxLength)
			text = text.substring(0, maxLength);
		return new Bookmark(text, textView.pagePosition().Current);
	}
}
