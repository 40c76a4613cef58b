/*
 * View holder inflating the item_activity_feed layout that the adapter binds feed rows into.
 */
package app.home.activityfeed.ui

import android.view.ViewGroup
import app.list.holder.BaseViewHolder
import th.`in`.syllabus.R

class ActivityFeedViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_activity_feed, parent)
