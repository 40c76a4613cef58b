package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A layoutId of 0 means no layout was given.
 */
abstract class LegacyLayoutFragment @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = 0
) : DialogFragment() {

    override fun onStart() {
        // onStartContent runs only after the superclass onStart has finished.
        super.onStart()
        onStartContent()
    }

    /**
     * Runs each time the dialog starts; dialogs that need it override it.
     */
    open fun onStartContent() {}

    // Falls back to the fragment's own content layout when no layout id was given
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when {
            // attachToRoot is false, so the returned view is not yet added to container.
            layoutId != 0 -> inflater.inflate(layoutId, container, false)
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }
}
