/*
 * Declares a suspending, callable contract that turns a ticket code string into a course
 * attendance result.
 */
package app.home.courses.attendance

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.courses.CourseAttendanceResponse

interface CourseAttendanceUseCase {

    suspend operator fun invoke(ticketCode: String): Result<CourseAttendanceResponse>
}
