/*
 * Adds spacing around items of a LinearLayoutManager list. Without reverse, only the gap before
 * each item but the first is set; with reverse, both cross-axis sides, the leading side of every
 * item and the trailing side of the last item get spacing.
 */
package app.list.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 讓清單看起來不那麼緊湊
 */
class SpacingItemDecoration(
        private val spacing: Int,
        private val reverse: Boolean
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // Reset first so an item without an adapter position keeps zero offsets.
    outRect.set(0, 0, 0, 0)
    val layoutManager = parent.layoutManager
    // Any other layout manager, or none, throws here.
    val manager = layoutManager as? LinearLayoutManager ?: throw ClassCastException(
            "Support only LinearLayoutManager"
    )

    parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
      when (manager.orientation) {
        LinearLayoutManager.VERTICAL -> {
          // Example with spacing 8, reverse false: item 0 gets top 0, item 1 top 8, so gaps fall
          // only between items.
          outRect.top = if (!reverse && position == 0) 0 else spacing
          outRect.left = if (reverse) spacing else 0
          outRect.right = if (reverse) spacing else 0
          outRect.bottom = if (reverse && isLastItem(
                          manager,
                          position
                  )
          ) spacing else 0
        }
        else -> {
          outRect.top = if (reverse) spacing else 0
          outRect.left = if (!reverse && position == 0) 0 else spacing
          outRect.right = if (reverse && isLastItem(
                          manager,
                          position
                  )
          ) spacing else 0
          outRect.bottom = if (reverse) spacing else 0
        }
      }
    }
  }

  private fun isLastItem(manager: LinearLayoutManager, position: Int): Boolean {
    // Compares with the layout manager's item count, so last means the final adapter item, not the
    // last visible one.
    return position == manager.itemCount - 1
  }
}
