/*
 * Implements the summary lookup by passing the course id straight to
 * ContentService.loadCourseSummary and converting the reply with toResult inside safeApiCall.
 */
package app.courses.summary

import app.livedata.event.Result
import app.livedata.event.safeApiCall
import app.livedata.event.toResult
import app.ContentService
import th.`in`.syllabus.data.entities.responses.courses.summary.CourseSummaryResponse

class CourseSummaryUseCaseImpl(
        private val service: ContentService
) : CourseSummaryUseCase {

    override suspend fun loadSummary(courseId: Int): Result<CourseSummaryResponse> =
            safeApiCall { service.loadCourseSummary(courseId).toResult() }
}
