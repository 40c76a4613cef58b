/*
 * Loads a material through ContentService, with safeApiCall around the call and toResult turning
 * the response into a Result.
 */
package app.data.home.courses.content

import app.ContentService
import app.livedata.event.Result
import app.livedata.event.safeApiCall
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse

class CourseContentUseCaseImpl(private val service: ContentService) : CourseContentUseCase {

    override suspend fun loadMaterial(materialId: Int): Result<MaterialResponse> =
        safeApiCall { service.loadMaterial(materialId).toResult() }
}
