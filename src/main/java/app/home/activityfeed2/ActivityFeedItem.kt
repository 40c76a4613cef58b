/*
 * Two kinds of row for the feed list, told apart with a when over the sealed class.
 */
package app.home.activityfeed2

import androidx.annotation.DrawableRes

/**
 * A row of the feed list: a placeholder while loading, or an item.
 */
sealed class ActivityFeedItem {

    /**
     * A single object, so every placeholder row is the same instance and equal to every other.
     */
    object Shimmer : ActivityFeedItem()

    data class Feed(
        val id: Int,
        val title: String,
        val name: String,
        private val descriptionText: String,
        @DrawableRes val icon: Int,
        val isRead: Boolean
    ) : ActivityFeedItem() {
        fun description(): String = descriptionText
    }
}
