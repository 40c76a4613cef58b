/*
 * Click listener that hands its fixed feed item to the supplied callback, whichever view was
 * clicked.
 */
package app.home.activityfeed.ui

import android.view.View
import app.home.activityfeed2.ActivityFeedItem

class ItemClickListener(private val feed: ActivityFeedItem.Feed, private val onItemClick: (ActivityFeedItem) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onItemClick(feed)
    }
}
