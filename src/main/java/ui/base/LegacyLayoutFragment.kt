package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import b.m.a.e_2

/**
 * A layoutId of 0 means no layout was given.
 */
abstract class LegacyLayoutFragment @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = 0
) : e_2() {

    override fun U() {
        // onStartContent runs only after the superclass U has finished.
        super.U()
        onStartContent()
    }

    abstract fun onStartContent()

    // Falls back to the fragment's own content layout when no layout id was given
    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when {
            // attachToRoot is false, so the returned view is not yet added to container.
            layoutId != 0 -> inflater.inflate(layoutId, container, false)
            this@LegacyLayoutFragment.W != 0 -> inflater.inflate(this@LegacyLayoutFragment.W, container, false)
            else -> null
        }
}
