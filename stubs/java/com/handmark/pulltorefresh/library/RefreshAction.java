// Stand-in for the pull-to-refresh library: what a finished pull or a finished refresh runs.
package com.handmark.pulltorefresh.library;

/**
 * Run when a smooth scroll of a {@link PullToRefreshBase} ends.
 */
interface RefreshAction {
	void onRefresh();
}
