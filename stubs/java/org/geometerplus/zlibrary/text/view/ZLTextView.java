// Stand-in for FBReader's ZLTextView: the book text cut into pages of PAGE_CHARS characters, with a
// current page (1-based). There is no layout or rendering.
package org.geometerplus.zlibrary.text.view;

import org.geometerplus.zlibrary.core.view.ZLView;

public class ZLTextView extends ZLView {
	public static final int PAGE_CHARS = 1000;

	public static class PagePosition {
		public final int Current;
		public final int Total;

		public PagePosition(int current, int total) {
			Current = current;
			Total = total;
		}
	}

	private String text = "";
	private int current = 1;

	/** Opens a new text at page 1. */
	public void setText(String text) {
		this.text = text == null ? "" : text;
		current = 1;
	}

	private int pageCount() {
		return Math.max(1, (text.length() + PAGE_CHARS - 1) / PAGE_CHARS);
	}

	public void gotoHome() {
		current = 1;
	}

	/** Moves to the page, clamped to 1..total. */
	public void gotoPage(int page) {
		current = Math.max(1, Math.min(page, pageCount()));
	}

	public PagePosition pagePosition() {
		return new PagePosition(current, pageCount());
	}

	/** The text of the current page. */
	public String getPageText() {
		int start = (current - 1) * PAGE_CHARS;
		return text.substring(Math.min(start, text.length()), Math.min(start + PAGE_CHARS, text.length()));
	}
}
