/*
 * Declares a suspending load of one course's summary by course id, wrapped in Result.
 */
package app.courses.summary

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.courses.summary.CourseSummaryResponse

interface CourseSummaryUseCase {

    suspend fun loadSummary(courseId: Int): Result<CourseSummaryResponse>
}
