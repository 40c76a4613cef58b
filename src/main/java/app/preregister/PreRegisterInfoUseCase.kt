/*
 * Fetches a course's pre-registration information by course id, wrapped in a Result.
 */
package app.preregister

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.courses.preregister.CoursePreRegisterResponse

interface PreRegisterInfoUseCase {

    suspend fun fetchInfo(courseId: Int): Result<CoursePreRegisterResponse>
}
