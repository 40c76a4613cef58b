/*
 * A BaseSavedState that carries a SparseArray of its children's states, written into and read from
 * the same parcel. onSaveViewState fills the array by saving each direct child's whole hierarchy
 * into it.
 */
package ui

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * A view's own saved state together with its children's, kept apart from the window's shared
 * container so that two instances of one custom view don't overwrite each other's fields.
 */
class SavedViewState : View.BaseSavedState {

    /**
     * Keyed by view id, as saveHierarchyState fills it.
     */
    val viewStates: SparseArray<Parcelable>

    constructor(superState: Parcelable?) : super(superState) {
        viewStates = SparseArray()
    }

    private constructor(source: Parcel) : super(source) {
        // readSparseArray gives an untyped array; the cast holds because writeToParcel writes only
        // Parcelables.
        @Suppress("UNCHECKED_CAST")
        viewStates = source.readSparseArray<Parcelable>(SavedViewState::class.java.classLoader) as SparseArray<Parcelable>
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The super state is written first, matching the order the Parcel constructor reads in.
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(viewStates as SparseArray<Any>)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedViewState> = object : Parcelable.Creator<SavedViewState> {
            // Android rebuilds the state from a parcel through this creator, using the private
            // constructor.
            override fun createFromParcel(source: Parcel): SavedViewState = SavedViewState(source)

            override fun newArray(size: Int): Array<SavedViewState?> = arrayOfNulls(size)
        }
    }
}

/**
 * Each direct child saves its whole hierarchy into the one array. saveHierarchyState keeps only
 * views that have an id, so a child without an id is not saved.
 */
fun ViewGroup.onSaveViewState(superState: Parcelable?): SavedViewState =
    SavedViewState(superState).apply { children.forEach { it.saveHierarchyState(viewStates) } }
