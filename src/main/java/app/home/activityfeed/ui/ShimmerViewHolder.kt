/*
 * View holder inflating the shimmer placeholder layout shown while feeds load.
 */
package app.home.activityfeed.ui

import android.view.ViewGroup
import app.list.holder.BaseViewHolder
import th.`in`.syllabus.R

class ShimmerViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_activity_feed_shimmer, parent)
