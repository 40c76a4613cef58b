package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class LayoutFragment @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = 0
) : Fragment() {

    override fun onStart() {
        super.onStart()
        onStartContent()
    }

    /**
     * Runs each time the fragment starts; screens that need it override it.
     */
    open fun onStartContent() {}

    // Falls back to the fragment's own content layout when no layout id was given
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            layoutId != 0 -> inflater.inflate(layoutId, container, false)
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }
}
