/*
 * Outlines a view as a rounded rectangle over its background bounds, with the normal corner radius
 * and a quarter-alpha shadow.
 */
package app.ui.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import th.`in`.syllabus.R

class CardOutlineProvider : ViewOutlineProvider() {

  override fun getOutline(view: View, outline: Outline) {
    val rect = Rect()
    // Without a background the rect stays empty.
    view.background?.copyBounds(rect)
    outline.setRoundRect(rect, view.context.resources.getDimension(R.dimen.radius_normal))
    outline.alpha = 0.25f
  }

}
