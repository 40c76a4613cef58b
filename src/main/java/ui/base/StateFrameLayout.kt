/*
 * Frame layout that keeps its children's view states inside its own saved state:
 * onSaveInstanceState wraps the superclass state through onSaveViewState, and
 * onRestoreInstanceState passes the stored viewStates back to each direct child.
 */
package ui.base

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import ui.SavedViewState
import ui.onSaveViewState

abstract class StateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Children states are kept inside this view's own saved state instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SavedViewState?)?.run {
            // The superclass state is restored before any child is touched; an input that is not a
            // SavedViewState restores nothing at all.
            super.onRestoreInstanceState(superState)
            children.forEach { view: View -> view.restoreHierarchyState(viewStates) }
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        onSaveViewState(super.onSaveInstanceState())
}
