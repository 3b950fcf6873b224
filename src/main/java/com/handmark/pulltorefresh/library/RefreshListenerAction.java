/*
 * A RefreshAction that hands each onRefresh call to the PullToRefreshBase given at construction by
 * calling its callRefreshListener.
 */
package com.handmark.pulltorefresh.library;

class RefreshListenerAction implements RefreshAction {
    final PullToRefreshBase pullRefreshView;

    RefreshListenerAction(final PullToRefreshBase pullToRefreshView) {
        this.pullRefreshView = pullToRefreshView;
    }

    @Override
    public void onRefresh() {
        pullRefreshView.callRefreshListener();
    }

}
