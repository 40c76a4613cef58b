/*
 * Implements both course lookups by forwarding each call to the injected ContentService,
 * converting its reply with toResult inside safeApiCall; the class keeps no state between calls.
 */
package app.courses.sessions

import app.livedata.event.Result
import app.livedata.event.safeApiCall
import app.livedata.event.toResult
import app.ContentService
import th.`in`.syllabus.data.entities.requests.CoursesRequest
import th.`in`.syllabus.data.entities.responses.ListResponse
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse

class CoursesUseCaseImpl(private val service: ContentService) : CoursesUseCase {

    override suspend fun loadCourses(request: CoursesRequest): Result<ListResponse<CourseResponse>> =
            safeApiCall { service.loadCourses(request).toResult() }

    /**
     * The index reaches the service unchanged, because no range check happens here.
     */
    override suspend fun loadCourse(index: Int): Result<CourseResponse> =
            safeApiCall { service.loadCourse(index).toResult() }
}
