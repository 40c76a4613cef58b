/*
 * Holder for a bare view painted with the divider drawable, sized to span the list.
 */
package app.list.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import th.`in`.syllabus.R

/**
 * 將一些 ListView 用分隔線分割
 */
class DividerViewHolder(
  context: Context,
  horizontal: Boolean = true
) : BaseViewHolder(View(context)) {

  init {
    // Horizontal gives full width and divider_size height; otherwise divider_size width and full
    // height.
    itemView.layoutParams = when (horizontal) {
      true -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.divider_size))
      false -> ViewGroup.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.divider_size), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    itemView.setBackgroundResource(R.drawable.divider)
  }

}
