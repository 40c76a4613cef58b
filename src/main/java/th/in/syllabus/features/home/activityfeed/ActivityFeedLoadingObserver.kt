/*
 * Mirrors the feed's loading flag onto the swipe-to-refresh spinner: shown while true and hidden
 * while false.
 */
package th.`in`.syllabus.features.home.activityfeed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ActivityFeedLoadingObserver(private val swipeRefreshLayout: SwipeRefreshLayout) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }
}
