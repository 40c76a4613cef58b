package app.coursedetail.ui

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import app.resources.ViewIds
import app.common.InitialPadding
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment

/**
 * Receives the view, insets and content, but uses only the insets: the toolbar is padded below the
 * status bar.
 */
class ToolbarInsetsApplier(
    private val fragment: CourseDetailFragment
) : Function3<View, WindowInsets, InitialPadding, Unit> {
    override operator fun invoke(
        view: View,
        insets: WindowInsets, initialPadding: InitialPadding
    ) {
        // The cast throws if the view under ViewIds.toolbar is missing or is not a Toolbar.
        val toolbar = fragment.requireView().findViewById<View>(ViewIds.toolbar) as Toolbar
        toolbar.updatePadding(top = insets.systemWindowInsetTop)
    }
}
