/*
 * Starts the course detail screen by packing a CourseDetailIntent into the launch Intent, which
 * CourseDetailFragment reads back to load the course.
 */
package th.`in`.syllabus.features.home.courses.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import th.`in`.syllabus.R
import ui.base.LocaleActivity
import th.`in`.syllabus.utils.intents.CourseDetailIntent

/*
 * Course detail as Activity version
 *   Bundle all needed params as intent
 * */
class CourseDetailActivity : LocaleActivity(R.layout.activity_course_detail) {
    companion object {
        fun start(context: Context, courseIntent: CourseDetailIntent) {
            Intent(context, CourseDetailActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // This key must match the one CourseDetailFragment passes to
                    // getParcelableExtra, or no course gets loaded.
                    putParcelable("EXTRA_COURSE_DETAIL_INTENT", courseIntent)
                })
            }.also(context::startActivity)
        }
    }
}
