/*
 * Small helpers for views, images, toolbars and navigation. The insets helpers build on one
 * another: doOnApplyWindowInsets records the starting padding, installs a listener through
 * applyWindowInsets, and asks for insets at once. The block then runs with that same starting
 * padding on every dispatch.
 */
package th.`in`.syllabus.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController as findFragmentNavController
import app.common.InitialPadding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, so the view takes no layout space.
    visibility = View.GONE
}

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, vararg transformations: Transformation<Bitmap>) {
    Glide.with(this).load(url).placeholder(placeholder).transform(*transformations).into(this)
}

/**
 * Returns the drawable the resource id names, as ContextCompat resolves it; the result can be
 * null.
 */
fun Context.getColorDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/**
 * The up button leaves the current destination.
 */
fun Toolbar.setupNavigation() = setNavigationOnClickListener { findNavController().navigateUp() }

/**
 * Leaves the screen: back to the one beneath, or, for the first screen of its activity (a ticket
 * or a summary opened from the feed), back out of the activity.
 */
fun Fragment.navigateUpOrFinish() {
    // Uses the fragment's own NavController. With no previous entry, this destination is the first
    // one on its back stack.
    val navController = findFragmentNavController()
    if (navController.previousBackStackEntry == null) requireActivity().finish() else navController.navigateUp()
}

fun View.applyWindowInsets(block: (View, WindowInsets) -> Unit) = setOnApplyWindowInsetsListener { view, insets ->
    block(view, insets)
    // The insets are returned as received, not consumed.
    insets
}

/**
 * Like applyWindowInsets, with the paddings the view had before any insets were applied.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsets, InitialPadding) -> Unit) {
    // Captured once, before any inset padding is applied, so repeated dispatches do not add
    // padding on top of padding.
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    applyWindowInsets { view, insets -> block(view, insets, initialPadding) }
    // Asks for a new dispatch, so the block runs even if insets were dispatched before the
    // listener was set.
    requestApplyInsets()
}

/**
 * Keeps the toolbar's content below the status bar.
 */
fun Toolbar.applyDrawableInsetsOnApi21() = applyWindowInsets { view, insets ->
    view.updatePadding(top = insets.systemWindowInsetTop)
}
