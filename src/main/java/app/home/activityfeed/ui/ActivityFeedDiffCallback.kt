/*
 * Tells DiffUtil how to compare feed items: two entries are the same item only when they are
 * equal, and their contents count as the same whenever both share a subtype, whatever their fields
 * hold.
 */
package app.home.activityfeed.ui

import androidx.recyclerview.widget.DiffUtil
import app.home.activityfeed2.ActivityFeedItem

class ActivityFeedDiffCallback : DiffUtil.ItemCallback<ActivityFeedItem>() {
    override fun areItemsTheSame(
        oldItem: ActivityFeedItem,
        newItem: ActivityFeedItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ActivityFeedItem,
        newItem: ActivityFeedItem
    ): Boolean = (oldItem is ActivityFeedItem.Feed && newItem is ActivityFeedItem.Feed) ||
            (oldItem is ActivityFeedItem.Shimmer && newItem is ActivityFeedItem.Shimmer)
}
