/*
 * Holds one shared ActivityFeedDiffCallback instance that ActivityFeedAdapter passes to its base
 * class.
 */
package app.home.activityfeed.ui

object ActivityFeedDiffCallbackHolder {
    val diffCallback = ActivityFeedDiffCallback()
}
