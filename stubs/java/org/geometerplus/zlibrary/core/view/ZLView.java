// Stand-in for FBReader's ZLView: holds the single-tap listener.
package org.geometerplus.zlibrary.core.view;

public abstract class ZLView {
	public interface SingleTap {
		boolean onSingleTap(int x, int y);
	}

	private SingleTap singleTap;

	public void setOnSingleTap(SingleTap listener) {
		singleTap = listener;
	}

	/** Delivers a single tap (there is no touch engine; tests call this). Returns true if handled. */
	public boolean onFingerSingleTap(int x, int y) {
		return singleTap != null && singleTap.onSingleTap(x, y);
	}
}
