/*
 * Fetches the info by calling the content service's getPreRegisterInfo for the course id and
 * converting its answer with toResult, all inside safeApiCall, imported here as apiCall.
 */
package app.preregister

import app.ContentService
import app.livedata.event.Result
import app.livedata.event.safeApiCall as apiCall
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.responses.courses.preregister.CoursePreRegisterResponse

class PreRegisterInfoUseCaseImpl(
    private val service: ContentService
) : PreRegisterInfoUseCase {

    override suspend fun fetchInfo(courseId: Int): Result<CoursePreRegisterResponse> {
        return apiCall {
            service.getPreRegisterInfo(courseId).toResult()
        }
    }

}
