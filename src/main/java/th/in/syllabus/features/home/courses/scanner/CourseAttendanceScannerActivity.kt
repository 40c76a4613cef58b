/*
 * Activity that only supplies the attendance scanner layout to its LocaleActivity base.
 */
package th.`in`.syllabus.features.home.courses.scanner

import th.`in`.syllabus.R
import ui.base.LocaleActivity

class CourseAttendanceScannerActivity : LocaleActivity(R.layout.activity_course_attendance_scanner)
