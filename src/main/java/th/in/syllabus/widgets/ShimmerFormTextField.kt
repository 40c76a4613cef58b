/*
 * Inflates a fixed layout into a StateConstraintLayout; the two shorter constructors chain to the
 * full one, passing a null attribute set and a zero default style.
 */
package th.`in`.syllabus.widgets

import android.content.Context
import android.util.AttributeSet

import ui.base.StateConstraintLayout

import th.`in`.syllabus.R

class ShimmerFormTextField(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
) : StateConstraintLayout(context, attributeSet, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        inflate(context, R.layout.view_shimmer_form_text_field, this)
    }
}
