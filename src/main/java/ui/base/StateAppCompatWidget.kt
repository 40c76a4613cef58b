/*
 * Linear container that keeps its children's view states inside its own saved state: saving wraps
 * the superclass state through onSaveViewState, and restoring unwraps a SavedViewState and hands
 * its viewStates to each direct child.
 */
package ui.base

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.view.children
import androidx.appcompat.widget.LinearLayoutCompat
import ui.SavedViewState
import ui.onSaveViewState

abstract class StateAppCompatWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // Children states are kept inside this view's own saved state instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    /**
     * A state that is not a SavedViewState, null included, is ignored, so even the superclass
     * restore is skipped.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SavedViewState?)?.run {
            super.onRestoreInstanceState(superState)
            // Each child looks up its own entry in viewStates by view id.
            children.forEach { view: View -> view.restoreHierarchyState(viewStates) }
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        onSaveViewState(super.onSaveInstanceState())
}
