/*
 * A RefreshAction whose onRefresh asks the PullToRefreshBase given at construction to
 * smoothScrollTo position 0, passing null as the last argument.
 */
package com.handmark.pulltorefresh.library;

class ScrollToTopAction implements RefreshAction {
    final PullToRefreshBase pullRefreshView;

    ScrollToTopAction(final PullToRefreshBase pullToRefreshView) {
        this.pullRefreshView = pullToRefreshView;
    }

    @Override
    public void onRefresh() {
        pullRefreshView.smoothScrollTo(0, 200L, 225L, null);
    }

}
