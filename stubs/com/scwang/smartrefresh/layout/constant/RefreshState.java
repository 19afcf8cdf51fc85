/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
 * what a SmartRefreshLayout is doing now.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Idle: neither dragged, refreshing nor loading more. */
    None,
    /** Being pulled down, not yet far enough to refresh on release. */
    PullDownToRefresh,
    /** Being pulled down far enough that letting go refreshes. */
    ReleaseToRefresh,
    /** The refresh listener runs until finishRefresh. */
    Refreshing,
    /** Being pulled up at the end, not yet far enough to load more on release. */
    PullUpToLoad,
    /** Being pulled up far enough that letting go loads more. */
    ReleaseToLoad,
    /** The load-more listener runs until finishLoadMore. */
    Loading,
    /*
     * The library passes through these while it animates a cancelled pull, a released footer and a
     * finished load; the stand-in does not animate and goes straight to the next state.
     */
    PullDownCanceled,
    LoadReleased,
    LoadFinish
}
