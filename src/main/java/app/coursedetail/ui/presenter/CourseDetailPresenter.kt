/*
 * Fetches a course through CoursesUseCase, then maps its status string to a button label and a
 * navigation target. present and action switch on the same four status constants, so a new status
 * needs a branch in both.
 */
package app.coursedetail.ui.presenter

import androidx.navigation.NavDirections
import app.courses.sessions.CoursesUseCase
import app.coursedetail.ui.CourseDetailDirections
import app.coursedetail.ui.CourseDetailUiModel
import app.livedata.event.Result
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import th.`in`.syllabus.utils.intents.CoursePreRegisterIntent
import th.`in`.syllabus.utils.intents.CourseSummaryIntent
import th.`in`.syllabus.utils.intents.TicketIntent

/**
 * Loads a course from its source and says what the detail screen shows of it, above all the action
 * its status allows: pre-register while it is open, the ticket once enrolled, the summary once
 * completed.
 */
class CourseDetailPresenter(private val source: CoursesUseCase) {

    /**
     * Returns the source's Result unchanged.
     */
    suspend fun load(courseId: Int): Result<CourseResponse> = source.loadCourse(courseId)

    fun present(course: CourseResponse): CourseDetailUiModel {
        val statusRes = when (course.status) {
            STATUS_OPEN -> R.string.course_action_pre_register
            STATUS_PRE_REGISTERED -> R.string.course_action_pre_registered
            STATUS_ENROLLED -> R.string.course_action_ticket
            STATUS_COMPLETED -> R.string.course_action_summary
            else -> null
        }
        // The last argument is true exactly when a label exists: status "closed" gives a null
        // label and false.
        return CourseDetailUiModel(course.name, course.description, course.coverUrl, statusRes, statusRes != null)
    }

    fun action(course: CourseResponse): NavDirections? = when (course.status) {
        // Open and pre-registered both lead to pre-registration, so a user who is already
        // registered lands on the same screen.
        STATUS_OPEN, STATUS_PRE_REGISTERED -> CourseDetailDirections.toPreRegister(CoursePreRegisterIntent(course.id, course.name))
        STATUS_ENROLLED -> CourseDetailDirections.toTicket(TicketIntent(course.id, course.name))
        // The summary needs only the course id, unlike the other two targets.
        STATUS_COMPLETED -> CourseDetailDirections.toSummary(CourseSummaryIntent(course.id))
        else -> null
    }

    companion object {
        /**
         * These are compared case-sensitively with course.status, so "Open" matches nothing and
         * yields no label and no action.
         */
        const val STATUS_OPEN = "open"
        const val STATUS_PRE_REGISTERED = "preRegistered"
        const val STATUS_ENROLLED = "enrolled"
        const val STATUS_COMPLETED = "completed"
    }
}
