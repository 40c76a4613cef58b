package app.coursedetail.ui

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import app.resources.ViewIds
import app.common.CourseDetailContent
import b.x.O
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment

/**
 * Receives the view, insets and content, but uses only the insets, which go to O.a together with
 * the cached toolbar.
 */
class ToolbarInsetsApplier(
    private val fragment: CourseDetailFragment
) : Function3<View, WindowInsets, CourseDetailContent, Unit> {
    override operator fun invoke(
        view: View,
        insets: WindowInsets, content: CourseDetailContent
    ) {
        // The cast throws if the view cached under ViewIds.toolbar is missing or is not a Toolbar.
        val toolbar = fragment.findCachedViewById(ViewIds.toolbar) as Toolbar
        O.a(toolbar, insets)
    }
}
