/*
 * Click handler that finishes the activity hosting the given fragment; requireActivity throws when
 * the fragment is detached.
 */
package app.coursedetail.ui

import android.view.View
import th.`in`.syllabus.features.home.courses.detail.CourseDetailFragment

class CloseClickListener(
    private val fragment: CourseDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
