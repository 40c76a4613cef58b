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

    /**
     * super.U() is never called here, so setting F_2 must stay in this override before
     * onStartContent runs.
     */
    override fun U() {
        F_2 = true
        onStartContent()
    }

    abstract fun onStartContent()

    // Falls back to the fragment's own content layout when no layout id was given
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            layoutId != 0 -> inflater.inflate(layoutId, container, false)
            this@LayoutFragment.W != 0 -> inflater.inflate(this@LayoutFragment.W, container, false)
            else -> null
        }
}
