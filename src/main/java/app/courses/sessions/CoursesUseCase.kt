/*
 * Declares two suspending course lookups: a list chosen by a request object, and one course chosen
 * by integer index.
 */
package app.courses.sessions

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.requests.CoursesRequest
import th.`in`.syllabus.data.entities.responses.ListResponse
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse

interface CoursesUseCase {

    suspend fun loadCourses(request: CoursesRequest): Result<ListResponse<CourseResponse>>

    suspend fun loadCourse(index: Int): Result<CourseResponse>
}
