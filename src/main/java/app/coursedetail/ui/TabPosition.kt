/*
 * Pairs each course detail page's fragment class with the string resource for its tab title.
 */
package app.coursedetail.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import th.`in`.syllabus.R
import th.`in`.syllabus.features.home.courses.detail.CourseAgendaFragment
import th.`in`.syllabus.features.home.courses.detail.CourseMaterialsFragment

/**
 * The course detail's pages, in tab order.
 */
enum class TabPosition(val tabFragment: Class<out Fragment>, @StringRes val titleRes: Int) {
    /**
     * A new page needs both a fragment class and a title resource here.
     */
    AGENDA(CourseAgendaFragment::class.java, R.string.course_tab_agenda),
    MATERIALS(CourseMaterialsFragment::class.java, R.string.course_tab_materials)
}
