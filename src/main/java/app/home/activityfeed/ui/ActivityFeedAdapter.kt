/*
 * Shows activity feed entries in a RecyclerView, mixing shimmer placeholder rows with real feed
 * rows. getItemViewType maps each item's subtype to a view type, and onCreateViewHolder turns that
 * type back into the matching holder. onBindViewHolder fills only feed rows from the item's
 * fields, and taps on a card go to the onItemClick callback given at construction.
 */
package app.home.activityfeed.ui

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.home.activityfeed2.ActivityFeedItem
import app.list.DiffListAdapter
import app.resources.ViewIds
import com.google.android.material.card.MaterialCardView
import th.`in`.syllabus.utils.exceptions.InvalidViewTypeException

class ActivityFeedAdapter(private val onItemClick: (ActivityFeedItem) -> Unit) :
    DiffListAdapter<ActivityFeedItem, RecyclerView.ViewHolder>(ActivityFeedDiffCallbackHolder.diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every item must be one of these two subtypes; for
        // example, a list of five Shimmer items yields type 1 at every position.
        return when (currentList[position]) {
            is ActivityFeedItem.Shimmer -> SHIMMER_TYPE
            is ActivityFeedItem.Feed -> ACTIVITY_FEED_TYPE
        }
    }

    /**
     * Any view type other than the two constants throws InvalidViewTypeException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            SHIMMER_TYPE -> ShimmerViewHolder(parent)
            ACTIVITY_FEED_TYPE -> ActivityFeedViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // Shimmer rows fall through with nothing bound and keep their layout as inflated.
        if (item is ActivityFeedItem.Feed && holder is ActivityFeedViewHolder) {
            holder.itemView.apply {
                findViewById<AppCompatTextView>(ViewIds.title).text = item.title
                findViewById<AppCompatTextView>(ViewIds.name).text = item.name
                findViewById<AppCompatTextView>(ViewIds.description).text = item.description()
                // An empty description hides the text view instead of leaving a blank line.
                findViewById<AppCompatTextView>(ViewIds.description).isVisible =
                    item.description().isNotEmpty()
                findViewById<AppCompatImageView>(ViewIds.icon).setImageResource(item.icon)
                // A fresh listener is set on every bind, so a recycled card reports the item now
                // at its position.
                findViewById<MaterialCardView>(ViewIds.cardView).setOnClickListener(
                    ItemClickListener(item, onItemClick))
                // Read items show at full opacity, while unread ones are dimmed to 0.6 on both the
                // card and the description.
                if (item.isRead) {
                    findViewById<MaterialCardView>(ViewIds.cardView).alpha = 1f
                    findViewById<AppCompatTextView>(ViewIds.description).alpha = 1f
                } else {
                    findViewById<MaterialCardView>(ViewIds.cardView).alpha = 0.6f
                    findViewById<AppCompatTextView>(ViewIds.description).alpha = 0.6f
                }
            }
        }
    }

    companion object {
        private const val ACTIVITY_FEED_TYPE = 2
        private const val SHIMMER_TYPE = 1
    }
}
