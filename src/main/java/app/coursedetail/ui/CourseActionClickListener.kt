/*
 * Sends every click, whichever view it came from, to the course detail view model's action.
 */
package app.coursedetail.ui

import android.view.View
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment

class CourseActionClickListener(
    private val fragment: CourseDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onCourseAction()
    }
}
