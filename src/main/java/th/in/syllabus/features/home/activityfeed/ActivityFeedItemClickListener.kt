/*
 * Passes a tapped activity feed item straight to the fragment's view model through submitFeedItem.
 */
package th.`in`.syllabus.features.home.activityfeed

import app.home.activityfeed2.ActivityFeedItem

class ActivityFeedItemClickListener(private val fragment: ActivityFeedFragment) : (ActivityFeedItem) -> Unit {
    override fun invoke(item: ActivityFeedItem) {
        fragment.viewModel.submitFeedItem(item)
    }
}
