/*
 * Base holder built from a given view or by inflating a layout resource for the parent.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 清單項目的基底 ViewHolder，可直接由版面資源建立 View
 */
abstract class BaseViewHolder : RecyclerView.ViewHolder {

  constructor(itemView: View) : super(itemView)

  /**
   * Inflates with the parent's layout params but without attaching, since RecyclerView attaches
   * holders itself.
   */
  constructor(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup,
    itemView: View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
  ) : super(itemView)

}
