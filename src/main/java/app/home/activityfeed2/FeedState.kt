/*
 * States of the feed screen: Loading and Success carry rows, and Error carries the exception.
 */
package app.home.activityfeed2

sealed class FeedState {
    data class Loading(val items: List<ActivityFeedItem>) : FeedState()
    data class Success(val items: List<ActivityFeedItem>) : FeedState()
    data class Error(val error: Exception) : FeedState()
}
