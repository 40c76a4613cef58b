/*
 * Constraint layout that keeps its children's view states inside its own saved state, so children
 * that share ids across several instances do not overwrite each other in the window's container;
 * onSaveViewState wraps the superclass state, and restoring unwraps it.
 */
package ui.base

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import ui.SavedViewState
import ui.onSaveViewState

abstract class StateConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Children states are kept inside this view's own saved state instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    /**
     * Only this view's own onSaveInstanceState runs here, so the children's states reach the saved
     * bundle solely through onSaveViewState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? SavedViewState?)?.run {
            super.onRestoreInstanceState(superState)
            children.forEach { view: View -> view.restoreHierarchyState(viewStates) }
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        onSaveViewState(super.onSaveInstanceState())
}
