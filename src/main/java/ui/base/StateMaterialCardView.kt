/*
 * Card view that keeps its children's view states inside its own saved state: saving wraps the
 * superclass state through onSaveViewState, and restoring unwraps a SavedViewState and hands its
 * viewStates to each direct child.
 */
package ui.base

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import ui.SavedViewState
import ui.onSaveViewState

abstract class StateMaterialCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    // Children states are kept inside this view's own saved state instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    /**
     * The framework calls only this view's onSaveInstanceState here, so the children are not
     * frozen into the shared container on their own.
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
