/*
 * Contract for loading one course material by id as a Result.
 */
package app.data.home.courses.content

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse

interface CourseContentUseCase {

    suspend fun loadMaterial(materialId: Int): Result<MaterialResponse>
}
