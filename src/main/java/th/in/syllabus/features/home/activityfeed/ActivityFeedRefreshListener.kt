/*
 * Asks the feed view model to reload when the user pulls the list down to refresh.
 */
package th.`in`.syllabus.features.home.activityfeed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ActivityFeedRefreshListener(private val fragment: ActivityFeedFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh()
    }
}
