package com.altebex.main.activity.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Set-up of the pull-to-refresh scroll views: both pulls are on, down to refresh and up to load
 * more.
 */
public class ScrowUtil {

    public static void ScrollViewsetConfigAll(PullToRefreshScrollView scrollView) {
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
